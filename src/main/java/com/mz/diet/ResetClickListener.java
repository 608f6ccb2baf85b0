/*
 * Returns SPMake to a blank new recipe. It empties the name and ingredient fields, clears
 * recipeId, sets mode 2 so the next save inserts, sets the summary to "0", and removes all items
 * and both tables' rows.
 */
package com.mz.diet;

import android.view.View;

//重置
final class ResetClickListener implements View.OnClickListener {
	final SPMake host;

	ResetClickListener(SPMake host) {
		this.host = host;
	}

	@Override
	public void onClick(View view) {
		host.nameEdit.setText("");
		host.ingredientNameEdit.setText("");
		host.recipeId = "";
		host.mode = 2;
		host.summaryText.setText("0");
		host.items.clear();
		host.selectedTable.removeAllViews();
		host.sourceTable.removeAllViews();
	}
}
