/*
 * Switches TCJL to its 食物 tab: highlights this button, hides the combo list and shows both search
 * panels.
 */
package com.mz.diet;

import android.graphics.Color;
import android.view.View;

/**
 * 食物 tab: shows the search panel for foods (pendingIndex 0).
 */
final class FoodNameTabClickListener implements View.OnClickListener {
	final TCJL tcjl;

	FoodNameTabClickListener(TCJL tcjl) {
		this.tcjl = tcjl;
	}

	@Override
	public final void onClick(View view) {
		// selectedIndex 1 means search mode for the food and recipe tabs alike; pendingIndex 0
		// says the search is for foods.
		tcjl.selectedIndex = 1;
		tcjl.pendingIndex = 0;
		tcjl.foodNameLabel.setText("食物名称");
		tcjl.foodButton.setTextColor(Color.rgb(255, 110, 33));
		tcjl.mealButton.setTextColor(Color.BLACK);
		tcjl.recipeButton.setTextColor(Color.BLACK);
		tcjl.nameList.setVisibility(View.GONE);
		tcjl.srcPanel.setVisibility(View.VISIBLE);
		tcjl.srcPanelCf.setVisibility(View.VISIBLE);
	}
}
