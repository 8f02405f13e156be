// Small replacement for AChartEngine: the line chart view. It draws; pan and zoom are only kept,
// as it has no touch handling.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class GraphicalView extends View {
	private final XYMultipleSeriesDataset dataset;
	private final XYMultipleSeriesRenderer renderer;

	public GraphicalView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Uses fixed pixel margins, where AChartEngine takes them from the renderer.
		float left = 50, top = 10, right = getWidth() - 10, bottom = getHeight() - 40;
		Paint paint = new Paint();
		paint.setAntiAlias(renderer.antialiasing);
		if (renderer.applyBackgroundColor) {
			canvas.drawColor(renderer.marginsColor);
			paint.setColor(renderer.backgroundColor);
			canvas.drawRect(left, top, right, bottom, paint);
		}
		if (renderer.showGrid) {
			paint.setColor(renderer.gridColor);
			for (int i = 0; i <= 4; i++) {
				float y = top + (bottom - top) * i / 4, x = left + (right - left) * i / 4;
				canvas.drawLine(left, y, right, y, paint);
				canvas.drawLine(x, top, x, bottom, paint);
			}
		}
		paint.setColor(0xFFCCCCCC);
		paint.setTextSize(16);
		paint.setTextAlign(Paint.Align.CENTER);
		// Draws only the titles, with no legend or axis labels; AChartEngine draws both by
		// default.
		canvas.drawText(renderer.xTitle, (left + right) / 2, getHeight() - 10, paint);
		canvas.save();
		canvas.rotate(-90, 20, (top + bottom) / 2);
		canvas.drawText(renderer.yTitle, 20, (top + bottom) / 2, paint);
		canvas.restore();

		// X spans the series' range, Y the axis minimum to maximum.
		double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE;
		for (TimeSeries series : dataset.series) {
			for (double[] point : series.points) {
				minX = Math.min(minX, point[0]);
				maxX = Math.max(maxX, point[0]);
			}
		}
		double scaleX = (right - left) / Math.max(maxX - minX, 1);
		double scaleY = (bottom - top) / (renderer.yAxisMax - renderer.yAxisMin);
		for (int s = 0; s < dataset.series.size(); s++) {
			XYSeriesRenderer seriesRenderer = renderer.renderers.get(s);
			paint.setColor(seriesRenderer.color);
			Path line = new Path(), marks = new Path();
			for (double[] point : dataset.series.get(s).points) {
				float x = (float) (left + (point[0] - minX) * scaleX);
				float y = (float) (bottom - (point[1] - renderer.yAxisMin) * scaleY);
				if (line.isEmpty()) {
					line.moveTo(x, y);
				} else {
					line.lineTo(x, y);
				}
				// Always draws a 5-pixel diamond; pointStyle is not read.
				marks.moveTo(x, y - 5);
				marks.lineTo(x + 5, y);
				marks.lineTo(x, y + 5);
				marks.lineTo(x - 5, y);
				marks.close();
			}
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(2);
			canvas.drawPath(line, paint);
			paint.setStyle(seriesRenderer.fillPoints ? Paint.Style.FILL : Paint.Style.STROKE);
			canvas.drawPath(marks, paint);
		}
	}
}
