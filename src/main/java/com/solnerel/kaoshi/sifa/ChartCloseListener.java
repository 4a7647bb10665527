/*
 * On click, sets a slide-in-left, slide-out-right transition on the given Page_Chart3 and then
 * finishes it.
 */
package com.solnerel.kaoshi.sifa;

import android.view.View;

class ChartCloseListener implements View.OnClickListener {

	final Page_Chart3 chart;

	ChartCloseListener(Page_Chart3 chart) {
		this.chart = chart;
	}

	@Override
	public void onClick(View v) {		
		chart.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		chart.finish();

	}
}
