// Stand-in for org.achartengine.renderer.SimpleSeriesRenderer (AChartEngine), written from the
// app's calls: the colour of one pie slice and whether it is highlighted. Serializable because
// DefaultRenderer holds it in a Bundle.
package org.achartengine.renderer;

import java.io.Serializable;

public class SimpleSeriesRenderer implements Serializable {
	/**
	 * Defaults to 0 (transparent) here, while AChartEngine starts with blue.
	 */
	private int color;
	private boolean highlighted;

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}

	public boolean isHighlighted() {
		return highlighted;
	}
}
