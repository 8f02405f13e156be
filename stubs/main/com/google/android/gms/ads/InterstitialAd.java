// Stand-in for the AdMob interstitial: no network and no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Has an empty body, so nothing loads, unlike AdMob, which fetches an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
