package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

/** Stand-in for Umeng's share image: the file to share. */
public class UMImage {
	public final File file;

	public UMImage(Context context, File file) {
		this.file = file;
	}
}
