/*
 * Shows the category browser inside FdCF in place of the food list. It hides the keyboard, the
 * list and the tip view, then embeds a CF activity started through the LocalActivityManager under
 * the id "subActivity".
 */
package com.mz.diet;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
		if(activity.foodListView.getVisibility() == View.VISIBLE)
			activity.foodListView.setVisibility(View.GONE);
		if(activity.categoryContainer.getVisibility() == View.GONE)
			activity.categoryContainer.setVisibility(View.VISIBLE);
		if(activity.tipView.getVisibility() == View.VISIBLE)
			activity.tipView.setVisibility(View.GONE);
		// Clearing first ensures the container holds only the decor view added below, even after
		// repeated taps.
		activity.categoryContainer.removeAllViews();
		Intent intent = new Intent(activity, CF.class);
		// With CLEAR_TOP, the manager restarts the embedded CF activity instead of reusing the one
		// already registered under this id.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Window w = activity.getLocalActivityManager().startActivity("subActivity", intent);
		// The embedded activity's decor view is added to fill the container in both width and
		// height.
		activity.categoryContainer.addView(w.getDecorView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}
}
