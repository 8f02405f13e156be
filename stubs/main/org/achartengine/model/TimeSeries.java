// Small replacement for AChartEngine: a titled series of (x, y) points.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Does not extend XYSeries as AChartEngine's class does.
 */
public class TimeSeries {
	public final String title;
	public final List<double[]> points = new ArrayList<double[]>();

	public TimeSeries(String title) {
		this.title = title;
	}

	public void add(double x, double y) {
		points.add(new double[] { x, y });
	}
}
