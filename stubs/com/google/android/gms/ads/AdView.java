package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/** Stand-in for AdMob's banner: an empty view that logs each request. */
public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void loadAd(AdRequest request) {
		Log.i("AdMob", "banner request");
	}
}
