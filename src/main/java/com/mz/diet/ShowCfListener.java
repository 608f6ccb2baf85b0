package com.mz.diet;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

final class ShowCfListener implements View.OnClickListener
{
	final FdCF activity;
	ShowCfListener(FdCF fdcf)
	{
		super();
		activity = fdcf;//FdCF
	}

	@Override
	public final void onClick(View v)
	{
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
		if(activity.foodListView.getVisibility() == 0)
			activity.foodListView.setVisibility(8);
		if(activity.categoryContainer.getVisibility() == 8)
			activity.categoryContainer.setVisibility(0);
		if(activity.tipView.getVisibility() == 0)
			activity.tipView.setVisibility(8);
		activity.categoryContainer.removeAllViews();
		Intent intent = new Intent(activity, CF.class);
		intent.addFlags(0x4000000);
		Window w = activity.getLocalActivityManager().startActivity("subActivity", intent);
		activity.categoryContainer.addView(w.getDecorView(), -1, -1);
	}
}
