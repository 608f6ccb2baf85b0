/*
 * Handles the FdCF search button. It swaps the category panel out for the food list. For non-blank
 * input, it runs searchFoods with the trimmed text and attaches a new FoodListAdapter over the
 * refilled list. Blank input only shows a prompt, and the keyboard is hidden in both cases.
 */
package com.mz.diet;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import com.mz.calorie.Toaster;

final class FoodSearchListener implements OnClickListener
{
	final FdCF activity;
	FoodSearchListener(FdCF fdcf)
	{
		super();
		activity = fdcf;//FdCF
	}

	@Override
	public final void onClick(View v)
	{
		if(activity.categoryContainer.getVisibility() == View.VISIBLE)
			activity.categoryContainer.setVisibility(View.GONE);
		if(activity.foodListView.getVisibility() == View.GONE)
			activity.foodListView.setVisibility(View.VISIBLE);
		if(activity.searchInput.getText().toString().trim().equals(""))
			Toaster.showMessage("请输入食物名称", activity);
		else
		{
			activity.searchFoods(activity.searchInput.getText().toString().trim());
			activity.foodListView.setAdapter(new FoodListAdapter(activity, activity));
		}
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
	}
}
