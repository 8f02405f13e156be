/*
 * Keeps a rolling window of the latest 20 sound readings and turns it into a line chart view.
 * setValue appends a reading paired with a running sample counter as its x value, and drops the
 * oldest pair once 20 are held. getChartView copies whichever pairs are present into a new chart
 * each time it is called.
 */
package com.bravevan.toolkit.soundmeter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;

import org.achartengine.ChartFactory;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class Graph {
	/**
	 * x and y are parallel lists. Entry i of each forms one point, so both must always change
	 * together.
	 */
	ArrayList<Integer> x = new ArrayList<Integer>();
	ArrayList<Integer> y = new ArrayList<Integer>();
	int index = 0;

	public View getChartView(Context context) {
		String label = "Sound Level";

		TimeSeries dataset = new TimeSeries(label);

		for (int i = 0; i < y.size(); i++) {
			dataset.add(x.get(i), y.get(i));
		}

		XYMultipleSeriesDataset dataSheet = new XYMultipleSeriesDataset();

		dataSheet.addSeries(dataset);

		XYMultipleSeriesRenderer mRender = new XYMultipleSeriesRenderer();
		XYSeriesRenderer r = new XYSeriesRenderer();
		r.setColor(Color.BLUE);
		r.setPointStyle(PointStyle.DIAMOND);
		r.setFillPoints(true);
		mRender.addSeriesRenderer(r);
		mRender.setZoomEnabled(false, false);
		mRender.setPanEnabled(true, false);
		mRender.setAntialiasing(true);
		mRender.setShowGrid(true);
		mRender.setGridColor(Color.WHITE);
		mRender.setYAxisMin(20);
		mRender.setYAxisMax(120);
		mRender.setXTitle("time (sec)");
		mRender.setYTitle("Sound Level");
		mRender.setApplyBackgroundColor(true);
		mRender.setBackgroundColor(Color.TRANSPARENT);
		mRender.setMarginsColor(Color.TRANSPARENT);
		return ChartFactory.getLineChartView(context, dataSheet, mRender);
	}

	public void setValue(int value) {
		// After 25 calls, the window holds x values 5 through 24, because index keeps counting and
		// is never reset.
		if (y.size() < 20) {
			y.add(value);
			x.add(index);
			index++;

		} else {
			y.remove(0);
			x.remove(0);
			x.add(index);
			y.add(value);
			index++;
		}
	}
}
