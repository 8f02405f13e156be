/*
 * Runs the app under Robolectric as a device would. The microphone feature follows system property
 * microphone, and the launcher activity opens. Each view id named in property tap is then touched
 * in turn, following any Activity it starts. After idling the main looper for property seconds, it
 * prints every shown text. It draws the screen, with the latest showing dialog centred on it, to
 * target/screen.png. HomeActivityTest also uses tap.
 */
package com.bravevan.toolkit.soundmeter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start, doing the host's part: see README.md.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void run() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		PackageManager packageManager = app.getPackageManager();
		shadowOf(packageManager).setSystemFeature(PackageManager.FEATURE_MICROPHONE,
				System.getProperty("microphone") != null);
		Activity screen = open(packageManager.getLaunchIntentForPackage(app.getPackageName()));
		// With no property the split gives one empty name, which is skipped below;
		// -Dtap=start,rate_app touches start, then rate_app.
		for (String name : System.getProperty("tap", "").split(",")) {
			if (name.isEmpty()) {
				continue;
			}
			tap(screen.findViewById(app.getResources().getIdentifier(name, "id", app.getPackageName())));
			Intent started = shadowOf(screen).getNextStartedActivity();
			// A started Intent that names a class becomes the screen for later taps; one without a
			// class, such as a market link, is only printed.
			if (started != null && started.getComponent() != null) {
				screen = open(started);
			} else if (started != null) {
				System.out.println("Started: " + started.getAction() + " " + started.getData());
			}
		}
		// Defaults to 3 seconds of Robolectric time, so posted and delayed work such as meter
		// readings runs before the capture.
		ShadowLooper.idleMainLooper(Long.getLong("seconds", 3), TimeUnit.SECONDS);

		View window = screen.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		printTexts(window);
		window.draw(canvas);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			window = dialog.getWindow().getDecorView();
			printTexts(window);
			// Centres the dialog: e.g. a 1080x1920 screen and a 900x600 dialog shift it by 90 and
			// 660.
			canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f,
					(bitmap.getHeight() - window.getHeight()) / 2f);
			window.draw(canvas);
		}
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static Activity open(Intent intent) throws Exception {
		return Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
	}

	/** A finger down and up at the view's centre. */
	static void tap(View view) {
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			view.dispatchTouchEvent(
					MotionEvent.obtain(0, 0, action, view.getWidth() / 2f, view.getHeight() / 2f, 0));
		}
		// The up event posts the click, so the looper is idled to run it before the caller checks
		// the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void printTexts(View view) {
		if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
