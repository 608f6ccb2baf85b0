/*
 * A click opens the 每日热量参考 help entry for the RLCK screen through Toaster.openHelp.
 */
package com.mz.diet;

import android.view.View;

import com.mz.calorie.Toaster;

final class ReferenceClickListener implements View.OnClickListener {
	final RLCK activity;

	ReferenceClickListener(RLCK activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		Toaster.openHelp("每日热量参考", activity);
	}
}
