// Small replacement for AChartEngine: the point style that Graph picks. Points are drawn as diamonds.
package org.achartengine.chart;

/**
 * Has only DIAMOND; AChartEngine also has X, CIRCLE, TRIANGLE, SQUARE and POINT.
 */
public enum PointStyle {
	DIAMOND
}
