/*
 * Previous-page button for SPInfo. It reads the "current/total" page label and, unless the current
 * page is 1, reloads recipes from the number in the button's tag, passing 0 as the third
 * loadRecipes argument.
 */
package com.mz.diet;

import android.view.View;

import com.mz.calorie.FoodListAdapter;

// 上一页按钮
final class CategoryClickListener implements View.OnClickListener {
	final SPInfo host;

	CategoryClickListener(SPInfo host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		String pageLabel = host.pageText.getText().toString();
		if (!pageLabel.equals("")) {
			String[] page = pageLabel.split("/");
			int startNo = Integer.valueOf(v.getTag().toString());

			// Nothing loads when the label is empty or the first part is "1", for example "1/5".
			if (!page[0].equals("1")) {
				host.items = host.loadRecipes("", startNo, 0,
						host.currentCategory);
				host.listView.setAdapter(new FoodListAdapter(host, host.items));

			}
			
		}

	}
}
