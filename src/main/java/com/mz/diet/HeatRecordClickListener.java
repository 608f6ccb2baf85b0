/*
 * Help button of the meal-record screen: passes the title 热量记录 and the activity to
 * Toaster.openHelp.
 */
package com.mz.diet;

import android.view.View;

import com.mz.calorie.Toaster;

final class HeatRecordClickListener implements View.OnClickListener {
	final TCJL tcjl;

	HeatRecordClickListener(TCJL tcjl) {
		this.tcjl = tcjl;
	}

	@Override
	public final void onClick(View view) {
		Toaster.openHelp("热量记录", tcjl);
	}
}
