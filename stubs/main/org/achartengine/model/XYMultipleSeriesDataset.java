// Small replacement for AChartEngine: the series that one chart draws.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesDataset {
	/**
	 * A public list in place of getSeriesCount and getSeriesAt.
	 */
	public final List<TimeSeries> series = new ArrayList<TimeSeries>();

	public void addSeries(TimeSeries timeSeries) {
		series.add(timeSeries);
	}
}
