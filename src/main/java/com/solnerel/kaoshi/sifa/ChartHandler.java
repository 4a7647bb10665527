/*
 * Fills the statistics screen when message 0x106 arrives. It hides the progress bar, writes the
 * done, right and error counts and rates into text views, and adds right, error and undone slices
 * to the chart's shared series and renderer before repainting. The counts come from fields that
 * ChartStatsTask fills before it posts its message.
 */
package com.solnerel.kaoshi.sifa;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import org.achartengine.renderer.SimpleSeriesRenderer;

class ChartHandler extends Handler {

	final Page_Chart3 chart;

	ChartHandler(Page_Chart3 chart) {
		this.chart = chart;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0x106: // 重新加载界面

			chart.progressBar.setVisibility(View.GONE);
			// Undone is the rest of the total, e.g. 200 - 30 - 10 = 160.
			chart.undoneCount = chart.totalCount - chart.rightCount
					- chart.errorCount;

			// Rates are integer percentages and are skipped while nothing is answered, which keeps
			// the right and error rates from dividing by zero; e.g. 30 right and 10 wrong of 200
			// give 20%, 75% and 25%.
			if (chart.rightCount != 0 || chart.errorCount != 0) {
				((TextView) chart.findViewById(R.id.practice_done_rate))
						.setText(((chart.rightCount + chart.errorCount) * 100 / chart.totalCount)
								+ "%");

				((TextView) chart.findViewById(R.id.practice_right_rate))
						.setText((chart.rightCount * 100 / (chart.rightCount + chart.errorCount))
								+ "%");

				((TextView) chart.findViewById(R.id.practice_error_rate))
						.setText((chart.errorCount * 100 / (chart.rightCount + chart.errorCount))
								+ "%");
			}
			((TextView) chart.findViewById(R.id.practice_done_count))
					.setText((chart.rightCount + chart.errorCount) + "");
			((TextView) chart.findViewById(R.id.practice_right_count))
					.setText((chart.rightCount) + "");
			((TextView) chart.findViewById(R.id.practice_error_count))
					.setText((chart.errorCount) + "");

			chart.renderer.setZoomButtonsVisible(true);
			chart.renderer.setStartAngle(180f);
			chart.renderer.setDisplayValues(true);

			// Series items and renderers are matched by index, so each add must be followed by its
			// own renderer; the alpha of 0x80 makes every slice about half transparent.
			chart.series.add("正确题", chart.rightCount);
			SimpleSeriesRenderer renderer = new SimpleSeriesRenderer();
			renderer.setColor(0x8000CC00);
			chart.renderer.addSeriesRenderer(renderer);

			chart.series.add("错误题", chart.errorCount);
			renderer = new SimpleSeriesRenderer();
			renderer.setColor(0x80CC0000);
			chart.renderer.addSeriesRenderer(renderer);

			chart.series.add("未做题", chart.undoneCount);
			renderer = new SimpleSeriesRenderer();
			renderer.setColor(0x806699FF);
			chart.renderer.addSeriesRenderer(renderer);

			chart.renderer.setLabelsColor(Color.BLACK);
			chart.renderer.setLabelsTextSize(AppGlobals.density * 14);
			chart.renderer.setChartTitleTextSize(AppGlobals.density * 14);
			chart.renderer.setLegendTextSize(AppGlobals.density * 14);
			chart.renderer.setZoomButtonsVisible(false);
			chart.chartView.repaint();
			break;
		}
	}
}
