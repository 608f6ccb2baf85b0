/*
 * Makes the TZJL queryLayout visible again, undoing HideChartListener's GONE.
 */
package com.mz.diet;

import android.view.View;

final class ShowChartListener implements View.OnClickListener {
	final TZJL activity;

	ShowChartListener(TZJL activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.queryLayout.setVisibility(View.VISIBLE);
	}
}
