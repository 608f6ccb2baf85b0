/*
 * Click handler that passes the text "体重记录" and its TZJL screen to Toaster.openHelp.
 */
package com.mz.diet;

import android.view.View;

import com.mz.calorie.Toaster;

final class WeightHelpListener implements View.OnClickListener {
	final TZJL activity;

	WeightHelpListener(TZJL activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Toaster.openHelp("体重记录",activity);
	}
}
