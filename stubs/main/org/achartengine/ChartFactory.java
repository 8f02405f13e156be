// Small replacement for AChartEngine, which no registry serves: only what Graph calls.
package org.achartengine;

import android.content.Context;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {
	public static View getLineChartView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer) {
		// Skips AChartEngine's check that the dataset and renderer have equal series counts.
		return new GraphicalView(context, dataset, renderer);
	}
}
