/*
 * Click handler that closes the CF1 screen, handing result code 0 (RESULT_CANCELED) back to its
 * caller.
 */
package com.mz.diet;

import android.view.View;
import android.view.View.OnClickListener;

final class CancelCf1Listener implements OnClickListener
{
	final CF1 activity;
	CancelCf1Listener(CF1 cf1)
	{
		super();
		activity = cf1;//CF1
	}

	@Override
	public final void onClick(View v)
	{
		activity.setResult(0);
		activity.finish();
	}
}
