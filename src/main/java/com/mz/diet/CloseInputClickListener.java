/*
 * Close button for the TZJL screen. The keyboard is hidden through yearInput's window token before
 * the screen finishes with RESULT_CANCELED, so the caller receives a cancel result.
 */
package com.mz.diet;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class CloseInputClickListener implements View.OnClickListener {
	final TZJL activity;

	CloseInputClickListener(TZJL activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		InputMethodManager inputManager =
			(InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(activity.yearInput.getWindowToken(), 0);
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
}
