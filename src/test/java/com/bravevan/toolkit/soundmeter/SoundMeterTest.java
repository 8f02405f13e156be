/*
 * Robolectric checks of the meter screen, opened through the home screen's Start button with the
 * microphone feature on or off. Readings come from ShadowMicrophone, which plays the WAV named by
 * property microphone on Robolectric's clock. Idling the main looper in 500 ms steps therefore
 * moves both the meter's timer and the sound.
 */
package com.bravevan.toolkit.soundmeter;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Looper;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaRecorder;

@RunWith(RobolectricTestRunner.class)
public class SoundMeterTest {

	/** Opens the meter as Start on the home screen does. */
	private static ActivityController<SoundMeter> open(boolean microphone) {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// Set before the meter is built, since its setup decides whether a recorder is made.
		shadowOf(home.getPackageManager()).setSystemFeature(PackageManager.FEATURE_MICROPHONE, microphone);
		home.findViewById(R.id.start).performClick();
		return Robolectric.buildActivity(SoundMeter.class, shadowOf(home).getNextStartedActivity()).setup();
	}

	@After
	public void unplug() {
		// Without this, a later test's recorder would still hear the last file.
		System.clearProperty("microphone");
	}

	@Test
	public void readingsReachTheTextTheNeedleAndTheChart() {
		// One second at amplitude 10000 (80 dB), then one at 100 (40 dB).
		System.setProperty("microphone", "src/test/resources/loud_quiet.wav");
		SoundMeter meter = open(true).get();
		// The first reading is 0, because ShadowMicrophone answers 0 on its first call.
		ShadowLooper.idleMainLooper(500, MILLISECONDS);
		assertEquals(" 0  dB", meter.soundLevel.getText().toString());
		ShadowLooper.idleMainLooper(500, MILLISECONDS);
		// This reading spans 500 to 1000 ms, inside the loud second.
		assertEquals("80 dB", meter.soundLevel.getText().toString());
		assertEquals(160, meter.soundMeterView.angle);
		ShadowLooper.idleMainLooper(500, MILLISECONDS);
		assertEquals("40 dB", meter.soundLevel.getText().toString());
		// The first reading, which was zero, is not among the graph's points.
		assertEquals(Arrays.asList(80, 40), meter.graph.y);
		assertEquals(1, meter.chartView.getChildCount());
	}

	@Test
	public void graphKeepsTheLastTwentyReadings() {
		Graph graph = new Graph();
		// 25 values go into a 20-point window, so the first five drop, and x starts at 5 and ends
		// at 24.
		for (int i = 0; i < 25; i++) {
			graph.setValue(i);
		}
		assertEquals(20, graph.y.size());
		assertEquals(Integer.valueOf(5), graph.x.get(0));
		assertEquals(Integer.valueOf(24), graph.x.get(19));
	}

	@Test
	public void withoutMicrophoneTheDialogsOkClosesTheScreen() {
		// A file is set but the feature is off, so this shows that the meter goes by the feature.
		System.setProperty("microphone", "none.wav");
		SoundMeter meter = open(false).get();
		assertNull(meter.mMediaRecoder);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// AlertDialog passes button clicks through a Handler, so the listener runs only once the
		// looper idles.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(meter.isFinishing());
	}

	@Test
	public void pauseReleasesTheRecorderAndResumeStartsANewOne() {
		// No microphone property is set, so the shadow reads no file and only the recorder's state
		// is checked.
		ActivityController<SoundMeter> controller = open(true);
		SoundMeter meter = controller.get();
		MediaRecorder recorder = meter.mMediaRecoder;
		controller.pause();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
		assertNull(meter.mMediaRecoder);
		assertFalse(meter.hand.hasCallbacks(meter.run));
		controller.resume();
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(meter.mMediaRecoder).getState());
		assertTrue(meter.hand.hasCallbacks(meter.run));
	}
}
