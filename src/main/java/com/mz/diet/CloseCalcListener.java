/*
 * Close button for the TZZS screen. It hides the soft keyboard through txtTZ's window token, then
 * finishes with RESULT_CANCELED so the caller gets a cancel result.
 */
package com.mz.diet;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class CloseCalcListener implements View.OnClickListener {
	final TZZS activity;

	CloseCalcListener(TZZS activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		InputMethodManager inputManager =
			(InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(activity.txtTZ.getWindowToken(), 0);
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
}
