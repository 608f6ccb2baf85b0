/*
 * Closes the RLFX screen with no data: it hides the soft keyboard using the start-year field's
 * window token, sets result code 0, then finishes the activity.
 */
package com.mz.diet;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class CancelClickListener implements View.OnClickListener {
	final RLFX activity;

	CancelClickListener(RLFX activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.startYearEdit.getWindowToken(), 0);
		activity.setResult(0);
		activity.finish();
	}
}
