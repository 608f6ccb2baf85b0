/*
 * Next-page button for SPInfo. It reads the "current/total" page label and reloads recipes from
 * the number in the button's tag, passing 1 as the third loadRecipes argument.
 */
package com.mz.diet;

import android.view.View;

import com.mz.calorie.FoodListAdapter;

// 下一页按钮
final class CategoryToggleListener implements View.OnClickListener {
	final SPInfo host;

	CategoryToggleListener(SPInfo host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		String pageLabel = host.pageText.getText().toString();
		if (!pageLabel.equals("")) {
			String[] page = pageLabel.split("/");
			int startNo = Integer.valueOf(v.getTag().toString());

			// Skips on the last page, for example "3/3", and when the total is "0", meaning there
			// are no pages.
			if (!page[0].equals(page[1])&&!page[1].equals("0")) {
				host.items = host.loadRecipes("", startNo, 1,
						host.currentCategory);
				host.listView.setAdapter(new FoodListAdapter(host, host.items));

			}
			
		}

	}
}
