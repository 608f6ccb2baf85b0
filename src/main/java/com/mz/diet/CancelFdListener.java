/*
 * Click handler that dismisses the FdCF screen. It first hides the soft keyboard attached to the
 * search box's window, then returns result code 0 (RESULT_CANCELED) and finishes the activity.
 */
package com.mz.diet;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

final class CancelFdListener implements OnClickListener
{
	final FdCF activity;
	CancelFdListener(FdCF fdcf)
	{
		super();
		activity = fdcf;//FdCF
	}

	@Override
	public final void onClick(View v)
	{
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
		activity.setResult(0);
		activity.finish();
	}
}
