// Stand-in for the Facebook Audience Network interstitial listener: the one callback the stand-in calls.
package com.facebook.ads;

/**
 * Declares only onAdLoaded, unlike the real listener's several callbacks.
 */
public interface InterstitialAdListener {
	void onAdLoaded(InterstitialAd ad);
}
