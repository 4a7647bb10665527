// Stand-in for org.achartengine.renderer.DefaultRenderer (AChartEngine), written from the app's
// calls: the slice renderers and the few settings the stand-in pie uses. Title, legend and zoom
// buttons are not drawn, so their setters keep nothing. Serializable because Page_Chart3 keeps it
// in a Bundle.
package org.achartengine.renderer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DefaultRenderer implements Serializable {
	private final List<SimpleSeriesRenderer> renderers = new ArrayList<SimpleSeriesRenderer>();
	private boolean clickEnabled;
	private float startAngle;
	private boolean displayValues;
	/**
	 * Starts at 0 (transparent) here, while AChartEngine starts label colour at light gray.
	 */
	private int labelsColor;
	private float labelsTextSize = 10;

	public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
		renderers.add(renderer);
	}

	public SimpleSeriesRenderer getSeriesRendererAt(int index) {
		return renderers.get(index);
	}

	public void setClickEnabled(boolean enabled) {
		clickEnabled = enabled;
	}

	public boolean isClickEnabled() {
		return clickEnabled;
	}

	public void setStartAngle(float angle) {
		startAngle = angle;
	}

	public float getStartAngle() {
		return startAngle;
	}

	public void setDisplayValues(boolean display) {
		displayValues = display;
	}

	public boolean isDisplayValues() {
		return displayValues;
	}

	public void setLabelsColor(int color) {
		labelsColor = color;
	}

	public int getLabelsColor() {
		return labelsColor;
	}

	public void setLabelsTextSize(float size) {
		labelsTextSize = size;
	}

	public float getLabelsTextSize() {
		return labelsTextSize;
	}

	public void setChartTitleTextSize(float size) {
	}

	public void setLegendTextSize(float size) {
	}

	public void setZoomButtonsVisible(boolean visible) {
	}
}
