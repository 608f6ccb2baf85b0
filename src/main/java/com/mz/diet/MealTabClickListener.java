/*
 * Switches TCJL to its 套餐 tab: highlights this button, hides the search panels and lists the
 * combos of the meal's class.
 */
package com.mz.diet;

import android.graphics.Color;
import android.view.View;

import com.mz.calorie.FoodListAdapter;
import com.mz.calorie.FoodSearcher;

/**
 * 套餐 tab: hides the search panel and lists the combos of the meal's class.
 */
final class MealTabClickListener implements View.OnClickListener {
	final TCJL tcjl;

	MealTabClickListener(TCJL tcjl) {
		this.tcjl = tcjl;
	}

	@Override
	public final void onClick(View view) {
		tcjl.selectedIndex = 0;
		tcjl.mealButton.setTextColor(Color.rgb(255, 110, 33));
		tcjl.foodButton.setTextColor(Color.BLACK);
		tcjl.recipeButton.setTextColor(Color.BLACK);
		tcjl.srcPanel.setVisibility(View.GONE);
		tcjl.srcPanelCf.setVisibility(View.GONE);
		tcjl.nameList.setVisibility(View.VISIBLE);
		// An empty name lists every combo of tcCls. itemList is replaced and a new adapter set, so
		// the list reflects the database as it is now.
		tcjl.itemList = FoodSearcher.listCombos(tcjl.tcCls, "");
		tcjl.nameList.setAdapter(new FoodListAdapter(tcjl, tcjl.itemList));
	}
}
