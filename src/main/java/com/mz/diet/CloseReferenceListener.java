/*
 * Back button of the RLCK screen: finishing it returns to the screen that started it.
 */
package com.mz.diet;

import android.view.View;

final class CloseReferenceListener implements View.OnClickListener {
	final RLCK activity;

	CloseReferenceListener(RLCK activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
