/*
 * Confirm button for the YDXH screen. It hides the keyboard through yearInput's window token and
 * finishes with result code 1, unlike the close handlers, which return RESULT_CANCELED.
 */
package com.mz.diet;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ConfirmActivityListener implements View.OnClickListener {
	final YDXH activity;

	ConfirmActivityListener(YDXH activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		InputMethodManager inputmanager =
			(InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputmanager.hideSoftInputFromWindow(activity.yearInput.getWindowToken(), 0);
		activity.setResult(1);
		activity.finish();
	}
}
