package com.umeng.analytics.game;

import android.util.Log;

/** Stand-in for Umeng's game analytics: logs each level. */
public class UMGameAgent {
	public static void startLevel(String level) {
		Log.i("Umeng", "startLevel " + level);
	}

	public static void finishLevel(String level) {
		Log.i("Umeng", "finishLevel " + level);
	}
}
