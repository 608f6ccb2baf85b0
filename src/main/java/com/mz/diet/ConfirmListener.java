/*
 * Closes the YDXHSet screen, reporting result code -1 (RESULT_OK) to the activity that started it.
 */
package com.mz.diet;

import android.view.View;
import android.view.View.OnClickListener;

final class ConfirmListener implements OnClickListener
{
	final YDXHSet activity;
	ConfirmListener(YDXHSet ydxhset)
	{
		super();
		activity = ydxhset;
	}

	@Override
	public final void onClick(View v)
	{
		activity.setResult(-1);
		activity.finish();
	}
}
