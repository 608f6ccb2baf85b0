/*
 * Ingredient search in SPMake. It shows the result area and clears old results. If a name was
 * typed, it hides the keyboard and passes the text, both tables, the item list and the summary
 * view to FoodSearcher.search.
 */
package com.mz.diet;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mz.calorie.FoodSearcher;
import com.mz.calorie.Toaster;

//查找食物提示信息
final class SearchFoodListener implements View.OnClickListener {
	final SPMake host;

	SearchFoodListener(SPMake host) {
		this.host = host;
	}

	@Override
	public void onClick(View view) {
		if (host.sourceLayout.getVisibility() == View.GONE) {
			host.sourceLayout.setVisibility(View.VISIBLE);
		}
		// Old results are cleared even when no name was entered, so an empty search leaves a blank
		// but visible area.
		host.sourceTable.removeAllViews();
		if (host.ingredientNameEdit.getText().toString().trim().equals("")) {
			Toaster.show("请输入食物名称", host);
		} else {
			//隐藏输入键盘
			InputMethodManager manager = ((InputMethodManager) host.getSystemService(SPMake.INPUT_METHOD_SERVICE));
			manager.hideSoftInputFromWindow(host.ingredientNameEdit.getWindowToken(),0);
			FoodSearcher.search(host.ingredientNameEdit.getText().toString(),host, host.selectedTable,
					host.sourceTable, host.items, host.summaryText, 0);
		}
	}
}
