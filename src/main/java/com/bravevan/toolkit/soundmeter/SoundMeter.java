/*
 * Measures loudness on screen by recording the microphone to /dev/null only to sample it. A
 * Handler loop every 500 ms reads the peak amplitude, converts it to decibels, and updates a
 * label, the gauge needle and a rebuilt chart. The recorder is started in onCreate and onResume
 * and released in onPause, where the loop is also cancelled.
 */
package com.bravevan.toolkit.soundmeter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.NumberFormat;

public class SoundMeter extends Activity {
	LinearLayout soundMeterLayout, chartView;
	SounMeterView soundMeterView;
	Graph graph;

	Handler hand = new Handler();
	MediaRecorder mMediaRecoder;
	int soundValue = 0;
	TextView soundLevel;
	private static final long GET_DATA_INTERVAL = 500;
	NumberFormat format;
	float width, height;

	Runnable run = new Runnable() {
		public void run() {

			getSoundAmplitude();
			// The chart is replaced whole on each tick, because getChartView builds a new view
			// from the current window.
			chartView.removeAllViews();
			chartView.addView(graph.getChartView(SoundMeter.this));
			hand.postDelayed(run, GET_DATA_INTERVAL);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sound_meter);
		showDialog();
		graph = new Graph();
		format = NumberFormat.getNumberInstance();
		format.setMinimumFractionDigits(2);
		format.setMaximumFractionDigits(2);
		width = getWindowManager().getDefaultDisplay().getWidth();
		height = getWindowManager().getDefaultDisplay().getHeight();
		chartView = findViewById(R.id.chartViewLayout);
		chartView.getLayoutParams().height = (int) (height * 0.45f);
		start();
		soundMeterView = new SounMeterView(SoundMeter.this, width, height);
		soundMeterLayout = findViewById(R.id.soundMeterViewLayout);
		soundMeterLayout.addView(soundMeterView);
		Log.d("SoundMeter", " " + width + " " + height);
		soundLevel = findViewById(R.id.soundValue);
		hand.postDelayed(run, GET_DATA_INTERVAL);
	}

	void showDialog() {
		if (!(getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE))) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setMessage(
					"Error Sound Meter Can't work... Your Device Does not have Required Sensor.... ").setCancelable(false)
					.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finish();
						}
					});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();

		}
	}

	/**
	 * Does nothing if a recorder already exists. If any setup step throws, the recorder is left
	 * null, so readings show 0 dB and onResume tries again.
	 */
	public void start() {
		if (mMediaRecoder == null) {

			try {
				mMediaRecoder = new MediaRecorder();
				mMediaRecoder.setAudioSource(MediaRecorder.AudioSource.MIC);
				mMediaRecoder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
				mMediaRecoder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
				mMediaRecoder.setOutputFile("/dev/null");
				mMediaRecoder.prepare();
				mMediaRecoder.start();
			} catch (Exception e) {
				Log.d("SoundMeter", "" + e.getMessage());
				mMediaRecoder = null;
			}
		}
	}

	public void getSoundAmplitude() {
		if (mMediaRecoder != null) {
			// getMaxAmplitude returns the peak since the previous call, so each tick reports the
			// loudest moment in the last interval.
			soundValue = mMediaRecoder.getMaxAmplitude();
		} else {
			soundValue = 0;
		}

		// A zero reading, including when no recorder exists, skips the log conversion, where log10
		// of 0 would be negative infinity, and is not added to the chart. Example: an amplitude of
		// 1000 gives 20 × 3 = 60 dB and a needle angle of 120 degrees.
		if (soundValue != 0) {
			// convert the raw amplitude to decibels
			soundValue = (int) Math.round(20 * Math.log10(soundValue));
			soundLevel.setText(soundValue + " dB");
			graph.setValue(soundValue);
		} else {
			soundLevel.setText(" 0  dB");
		}
		
		soundMeterView.setAngle(soundValue * 2); 
	}

	public void stop() {
		if (mMediaRecoder != null) {
			try {
				mMediaRecoder.stop();
			} catch (Exception e) {
			}
			// Any exception from stop() is ignored, so release() and the null reset still run and
			// a later start() can create a new recorder.
			mMediaRecoder.release();
			mMediaRecoder = null;
		}
	}

	@Override
	protected void onPause() {
		if (mMediaRecoder != null) {
			stop();
		}
		hand.removeCallbacks(run);
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (mMediaRecoder == null) {
			start();
		}
		// Removing first matters because onCreate already posted the runnable; without it the loop
		// would run twice per interval after the first resume.
		hand.removeCallbacks(run);
		hand.postDelayed(run, GET_DATA_INTERVAL);
		super.onResume();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_sound_meter, menu);
		return true;
	}
}
