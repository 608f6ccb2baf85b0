/*
 * Click handler that closes the ChkAD screen, handing result code 0 (RESULT_CANCELED) back to its
 * caller.
 */
package com.mz.diet;

import android.view.View;
import android.view.View.OnClickListener;

final class CancelChkListener implements OnClickListener
{
	final ChkAD activity;
	CancelChkListener(ChkAD chkad)
	{
		super();
		activity = chkad;
	}

	@Override
	public final void onClick(View v)
	{
		activity.setResult(0);
		activity.finish();
	}
}
