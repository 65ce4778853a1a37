/*
 * Opens the share panel with a text and one image file, built on the activity that initShare
 * stored earlier.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;

import java.io.File;

public class umengShare {
	private static Activity act;

	public static void initShare(Activity activity) {
		act = activity;
	}

	public static void openShare(String content, String imgPath) {
		new ShareAction(act).withText(content).withMedia(new UMImage(act, new File(imgPath))).open();
	}
}
