/*
 * Forwards level, page and event reports from the game to the analytics library. Only onEvent
 * needs a context, the activity saved by initUmeng; called before that, it passes null.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

public class umengAnalytics {
	private static Activity act;

	public static void initUmeng(Activity activity) {
		act = activity;
	}

	public static void startLevel(String level) {
		UMGameAgent.startLevel(level);
	}

	public static void finishLevel(String level) {
		UMGameAgent.finishLevel(level);
	}

	public static void onPageStart(String page) {
		MobclickAgent.onPageStart(page);
	}

	public static void onPageEnd(String page) {
		MobclickAgent.onPageEnd(page);
	}

	public static void onEvent(String event) {
		MobclickAgent.onEvent(act, event);
	}
}
