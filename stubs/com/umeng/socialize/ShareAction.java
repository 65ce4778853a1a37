/*
 * Fills one image-typed send intent with text and a file for the chooser.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.media.UMImage;

/** Stand-in for Umeng's share panel: it opens Android's own share chooser. */
public class ShareAction {
	private final Activity activity;
	private final Intent send = new Intent(Intent.ACTION_SEND).setType("image/*");

	public ShareAction(Activity activity) {
		this.activity = activity;
	}

	public ShareAction withText(String text) {
		send.putExtra(Intent.EXTRA_TEXT, text);
		return this;
	}

	public ShareAction withMedia(UMImage image) {
		send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image.file));
		return this;
	}

	public void open() {
		activity.startActivity(Intent.createChooser(send, null));
	}
}
