/*
 * Hides the soft keyboard for SET's window, then finishes SET with result code 1.
 */
package com.mz.diet;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

//关闭键盘
final class CloseKeyboardListener implements View.OnClickListener {
	final SET host;

	CloseKeyboardListener(SET host) {
		this.host = host;
	}

	@Override
	public void onClick(View view) {
		InputMethodManager inputMM = (InputMethodManager) host
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The weight field's window token identifies the window whose keyboard is hidden; flag 0
		// adds no hide conditions.
		inputMM.hideSoftInputFromWindow(
				host.weightEdit.getWindowToken(), 0);
		host.setResult(1);
		host.finish();

	}
}
