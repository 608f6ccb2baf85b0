/*
 * Click handler that finishes the Help screen, without setting a result.
 */
package com.mz.diet;

import android.view.View;

final class CloseHelpListener implements View.OnClickListener
{
	final Help activity;
	CloseHelpListener(Help help)
	{
		super();
		activity = help;
	}

	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}
}
