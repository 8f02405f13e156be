/*
 * Robolectric checks of the home screen. Each test taps views of a fully set-up HomeActivity and
 * then reads the Intent it started, the ad stubs' state or the log. The click helper relies on
 * each click starting exactly one activity.
 */
package com.bravevan.toolkit.soundmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	/**
	 * JUnit builds a new instance for each test, so each test gets a fresh activity and no state
	 * carries over.
	 */
	private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

	/**
	 * getNextStartedActivity pops the oldest Intent not yet read, or gives null, so a click that
	 * starts nothing makes the caller's getComponent or getData throw.
	 */
	private Intent click(int id) {
		home.findViewById(id).performClick();
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void opensWithAdsLoadedAndThePrivacyLine() {
		assertTrue(home.moreapp.isAdLoaded());
		assertTrue(home.fbInterstitialAd.isAdLoaded());
		assertEquals("You agree our Privacy Policy ",
				((TextView) home.findViewById(R.id.privacy_policy)).getText().toString());
	}

	@Test
	public void startMainIconAndItsLayoutOpenTheMeter() {
		for (int id : new int[] { R.id.start, R.id.main_icon, R.id.main_icon_layout }) {
			assertEquals(SoundMeter.class.getName(), click(id).getComponent().getClassName());
		}
	}

	@Test
	public void storeButtonsOpenTheirApps() {
		int[] ids = { R.id.market_compass, R.id.market_distance, R.id.market_magnet,
				R.id.market_magnify, R.id.market_measure, R.id.market_mirror };
		String[] apps = { "compass", "distance.measure", "metaldetector", "magnifying",
				"height.measure", "mirror" };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(Uri.parse("market://details?id=com.bravevan.toolkit." + apps[i]),
					click(ids[i]).getData());
		}
	}

	@Test
	public void rateOpensThisAppsPageAndSetsTheFlag() {
		assertFalse(home.isRated());
		assertEquals(Uri.parse("market://details?id=com.bravevan.toolkit.soundmeter"),
				click(R.id.rate_app).getData());
		assertTrue(home.isRated());
	}

	@Test
	public void moreAppsShowsMoreappThenTheFacebookAdWhichReloads() {
		// The first tap shows moreapp, which the stub's show marks as unloaded; nothing is logged
		// yet.
		click(R.id.more_app);
		assertFalse(home.moreapp.isAdLoaded());
		assertTrue(ShadowLog.getLogsForTag("SoundMeter").isEmpty());
		click(R.id.more_app);
		// Only a reload after showing tells the listener, which logs.
		assertEquals(1, ShadowLog.getLogsForTag("SoundMeter").size());
		assertTrue(home.fbInterstitialAd.isAdLoaded());
	}

	@Test
	public void privacyLineTapOpensThePolicy() {
		// Sends touch events at the view's centre instead of calling performClick, unlike the
		// other tests.
		Launch.tap(home.findViewById(R.id.privacy_policy));
		assertEquals(Uri.parse(home.getString(R.string.privacy_policy)),
				shadowOf(home).getNextStartedActivity().getData());
	}
}
