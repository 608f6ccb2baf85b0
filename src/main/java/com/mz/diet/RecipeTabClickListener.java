/*
 * Switches TCJL to its 食谱 tab: highlights this button, hides the combo list and shows both search
 * panels.
 */
package com.mz.diet;

import android.graphics.Color;
import android.view.View;

/**
 * 食谱 tab: shows the search panel for recipes (pendingIndex 1).
 */
final class RecipeTabClickListener implements View.OnClickListener {
	final TCJL tcjl;

	RecipeTabClickListener(TCJL tcjl) {
		this.tcjl = tcjl;
	}

	@Override
	public final void onClick(View view) {
		tcjl.selectedIndex = 1;
		// pendingIndex 1 makes the search look up recipes; selectedIndex 1 is shared with the food
		// tab.
		tcjl.pendingIndex = 1;
		tcjl.foodNameLabel.setText("食谱名称");
		tcjl.recipeButton.setTextColor(Color.rgb(255, 110, 33));
		tcjl.mealButton.setTextColor(Color.BLACK);
		tcjl.foodButton.setTextColor(Color.BLACK);
		tcjl.nameList.setVisibility(View.GONE);
		tcjl.srcPanel.setVisibility(View.VISIBLE);
		tcjl.srcPanelCf.setVisibility(View.VISIBLE);
	}
}
