/*
 * Click handler that passes the text "体质指数" and its TZZS screen to Toaster.openHelp.
 */
package com.mz.diet;

import android.view.View;

import com.mz.calorie.Toaster;

final class BodyQualityHelpListener implements View.OnClickListener {
	final TZZS activity;

	BodyQualityHelpListener(TZZS bmicalculator) {
		activity = bmicalculator;
	}

	public final void onClick(View view) {
		Toaster.openHelp("体质指数",activity);
	}
}
