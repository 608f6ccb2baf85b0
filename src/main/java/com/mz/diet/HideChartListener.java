package com.mz.diet;

import android.view.View;

final class HideChartListener implements View.OnClickListener {
	final TZJL activity;

	HideChartListener(TZJL activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// 8 is View.GONE, so the chart also gives up its layout space.
		activity.rec.setVisibility(8);
	}
}
