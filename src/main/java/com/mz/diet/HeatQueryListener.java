/*
 * Opens the help content headed "食物热量查询" through Toaster.openHelp, using the FdCF screen as
 * context.
 */
package com.mz.diet;

import android.view.View;
import android.view.View.OnClickListener;

import com.mz.calorie.Toaster;

final class HeatQueryListener implements OnClickListener
{
	final FdCF activity;
	HeatQueryListener(FdCF fdcf)
	{
		super();
		activity = fdcf;//FdCF
	}

	@Override
	public final void onClick(View v)
	{
		Toaster.openHelp("食物热量查询",activity);
	}
}
