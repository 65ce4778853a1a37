/*
 * Keeps one banner and one full-screen ad in static fields shared by every caller, so initAdView
 * must run first or the other methods throw NullPointerException. The banner is attached hidden
 * along the bottom of the activity and becomes visible only when showAdBanner requests an ad.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class admobi {
	private static AdView adView;
	private static InterstitialAd interstitial;

	public static void initAdView(Activity activity) {
		adView = new AdView(activity);
		adView.setVisibility(View.GONE);
		activity.addContentView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		interstitial = new InterstitialAd(activity);
	}

	public static void showAdBanner() {
		adView.loadAd(new AdRequest.Builder().build());
		adView.setVisibility(View.VISIBLE);
	}

	public static void loadAdPage() {
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	public static void displayInterstitial() {
		// With no ad loaded, for example before loadAdPage, this call does nothing.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}
