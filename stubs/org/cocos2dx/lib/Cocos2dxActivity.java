package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for cocos2d-x's activity: loads the engine's library, cocos2djs. */
public class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.loadLibrary("cocos2djs");
	}
}
