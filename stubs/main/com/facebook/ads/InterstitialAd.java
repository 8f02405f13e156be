// Stand-in for the Facebook Audience Network interstitial: no network and no ad. loadAd makes it
// ready and tells the listener, show uses it up.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
	private InterstitialAdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	/**
	 * Becomes ready at once and tells the listener synchronously; the real SDK loads
	 * asynchronously.
	 */
	public void loadAd() {
		loaded = true;
		if (listener != null) {
			listener.onAdLoaded(this);
		}
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
	}
}
