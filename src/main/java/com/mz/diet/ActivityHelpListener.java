/*
 * Click handler that passes the text "活动消耗" and its YDXH screen to Toaster.openHelp.
 */
package com.mz.diet;

import android.view.View;

import com.mz.calorie.Toaster;

final class ActivityHelpListener implements View.OnClickListener {
	final YDXH activity;

	ActivityHelpListener(YDXH activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Toaster.openHelp("活动消耗",activity);
	}
}
