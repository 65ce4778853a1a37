package com.umeng.socialize.view;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for Umeng's WeChat reply page: with no reply to read, returns to the game. */
public class WXCallbackActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
