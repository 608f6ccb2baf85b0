/*
 * Closes the CFLst screen, reporting result code -1 (RESULT_OK) with no result data attached.
 */
package com.mz.diet;

import android.view.View;
import android.view.View.OnClickListener;

final class ConfirmCfListener implements OnClickListener
{
	final CFLst activity;
	ConfirmCfListener(CFLst clst)
	{
		super();
		activity = clst;
	}

	@Override
	public final void onClick(View v)
	{
		activity.setResult(-1, null);
		activity.finish();
	}
}
