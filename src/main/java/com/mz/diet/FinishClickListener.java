/*
 * Back button of the TC screen: closes it without setting a result.
 */
package com.mz.diet;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final TC activity;

	FinishClickListener(TC activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
