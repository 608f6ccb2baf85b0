/*
 * Click handler that finishes the YYS screen, without setting any result.
 */
package com.mz.diet;

import android.view.View;
import android.view.View.OnClickListener;

final class CloseListener implements OnClickListener
{
	final YYS activity;
	CloseListener(YYS yys)
	{
		super();
		activity = yys;
	}

	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}
}
