/*
 * A click opens the 热量统计 help entry for the RLFX screen through Toaster.openHelp.
 */
package com.mz.diet;

import android.view.View;

import com.mz.calorie.Toaster;

final class StatClickListener implements View.OnClickListener {
	final RLFX activity;

	StatClickListener(RLFX activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		Toaster.openHelp("热量统计", activity);
	}
}
