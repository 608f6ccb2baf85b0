/*
 * Hides the TZJL queryLayout with GONE, so it also gives up its layout space.
 */
package com.mz.diet;

import android.view.View;

final class HideChartListener implements View.OnClickListener {
	final TZJL activity;

	HideChartListener(TZJL activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.queryLayout.setVisibility(View.GONE);
	}
}
