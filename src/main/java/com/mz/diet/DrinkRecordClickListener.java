/*
 * Help button of the TC screen: passes the title 饮食记录 and the activity to Toaster.openHelp.
 */
package com.mz.diet;

import android.view.View;

import com.mz.calorie.Toaster;

final class DrinkRecordClickListener implements View.OnClickListener {
	final TC activity;

	DrinkRecordClickListener(TC activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Toaster.openHelp("饮食记录", activity);
	}
}
