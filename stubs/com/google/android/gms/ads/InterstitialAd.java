package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for AdMob's full-screen ad: loads at once; a show logs and uses it up. */
public class InterstitialAd {
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		Log.i("AdMob", "interstitial request");
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		Log.i("AdMob", "interstitial show");
	}
}
