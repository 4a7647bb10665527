// Stand-in for org.achartengine.model.SeriesSelection (AChartEngine), written from the app's calls:
// the pie slice found under the last touch of a GraphicalView.
package org.achartengine.model;

public class SeriesSelection {
	private final int pointIndex;
	private final double value;

	public SeriesSelection(int pointIndex, double value) {
		this.pointIndex = pointIndex;
		this.value = value;
	}

	public int getPointIndex() {
		return pointIndex;
	}

	public double getValue() {
		return value;
	}
}
