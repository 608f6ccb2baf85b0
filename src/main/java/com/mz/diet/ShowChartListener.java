package com.mz.diet;

import android.view.View;

final class ShowChartListener implements View.OnClickListener {
	final TZJL activity;

	ShowChartListener(TZJL activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// 0 is View.VISIBLE.
		activity.rec.setVisibility(0);
	}
}
