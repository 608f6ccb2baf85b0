/*
 * Click handler that closes the YDXHList screen, handing result code 0 (RESULT_CANCELED) back to
 * its caller.
 */
package com.mz.diet;

import android.view.View;
import android.view.View.OnClickListener;

final class CancelListener implements OnClickListener
{
	final YDXHList activity;
	CancelListener(YDXHList ydxhlist)
	{
		super();
		activity = ydxhlist;
	}

	@Override
	public final void onClick(View v)
	{
		activity.setResult(0);
		activity.finish();
	}
}
