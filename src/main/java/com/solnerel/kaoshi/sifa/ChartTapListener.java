/*
 * On a chart tap, highlights only the pie slice under the touch and toasts its count, or toasts
 * that no area was chosen.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;
import android.widget.Toast;

import org.achartengine.model.SeriesSelection;

class ChartTapListener implements View.OnClickListener {

	final Page_Chart3 chart;

	ChartTapListener(Page_Chart3 chart) {
		this.chart = chart;
	}

	public void onClick(View v) {
		SeriesSelection seriesSelection = chart.chartView
				.getCurrentSeriesAndPoint();
		if (seriesSelection != null) {
			// Renderer i styles slice i, so comparing i with the point index highlights the tapped
			// slice and clears the rest.
			for (int i = 0; i < chart.series.getItemCount(); i++) {
				chart.renderer.getSeriesRendererAt(i).setHighlighted(
						i == seriesSelection.getPointIndex());
			}
			chart.chartView.repaint();

			Toast.makeText(
					chart,
					(int) seriesSelection.getValue() + "题",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(
					chart,
					"未选择区域！",
					Toast.LENGTH_SHORT)
					.show();
		}
	}
};
