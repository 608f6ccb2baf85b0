/*
 * Click handler that finishes the CFText screen without setting any result.
 */
package com.mz.diet;

import android.view.View;
import android.view.View.OnClickListener;

final class CloseCfTextListener implements OnClickListener
{
	final CFText activity;
	CloseCfTextListener(CFText cftext)
	{
		super();
		activity = cftext;//CFText
	}

	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}
}
