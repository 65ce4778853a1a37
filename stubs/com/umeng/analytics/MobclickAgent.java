package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/** Stand-in for Umeng's analytics: logs each page and event. */
public class MobclickAgent {
	public static void onPageStart(String page) {
		Log.i("Umeng", "onPageStart " + page);
	}

	public static void onPageEnd(String page) {
		Log.i("Umeng", "onPageEnd " + page);
	}

	public static void onEvent(Context context, String event) {
		Log.i("Umeng", "onEvent " + event);
	}
}
