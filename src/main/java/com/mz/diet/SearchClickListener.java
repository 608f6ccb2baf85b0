/*
 * Search button for SPInfo: reloads the first page of recipes that match the trimmed name text in
 * the current category, then rebinds the list.
 */
package com.mz.diet;

import android.view.View;

import com.mz.calorie.FoodListAdapter;

// 搜索事件的实现
final class SearchClickListener implements View.OnClickListener {
	final SPInfo host;

	SearchClickListener(SPInfo host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.items = host.loadRecipes(host.nameEdit.getText().toString().trim(),1, 2,
				host.currentCategory);
		host.listView.setAdapter(new FoodListAdapter(host, host.items));
	}
}
