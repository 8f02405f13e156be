/*
 * Loads the interstitials that a subclass of this activity shows. moreapp is rebuilt on every
 * call, the Facebook ad is kept and reloaded, and the AdMob ad is built, given its unit id and
 * loaded. The Facebook listener only logs under tag SoundMeter when its ad loads.
 */
package com.bravevan.toolkit.soundmeter;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Base of the start screen: loads its interstitial ads.
 */
public class AdWrapperActivity extends Activity {
	InterstitialAd moreapp, fbInterstitialAd;

	void loadMoreApp() {
		moreapp = new InterstitialAd(this, "moreapp_placement");
		moreapp.loadAd();
	}

	/**
	 * Creates the FB interstitial once, so its listener stays, and loads it.
	 */
	void loadFBInterstitialAd() {
		if (fbInterstitialAd == null) {
			fbInterstitialAd = new InterstitialAd(this, "interstitial_placement");
		}
		fbInterstitialAd.loadAd();
	}

	/**
	 * Uses fbInterstitialAd, so loadFBInterstitialAd must run first or this throws
	 * NullPointerException.
	 */
	void setFBIntersttialListener() {
		fbInterstitialAd.setAdListener(new InterstitialAdListener() {
			public void onAdLoaded(InterstitialAd ad) {
				Log.d("SoundMeter", "FB interstitial loaded");
			}
		});
	}

	void loadAdmobInterstitial() {
		com.google.android.gms.ads.InterstitialAd admob = new com.google.android.gms.ads.InterstitialAd(this);
		admob.setAdUnitId("admob_interstitial");
		admob.loadAd(new AdRequest.Builder().build());
	}
}
