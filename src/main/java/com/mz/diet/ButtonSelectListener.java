/*
 * Handles a tap on one of SPInfo's category buttons. It restores the plain background on buttons
 * tagged "1", marks and highlights the tapped button, and stores its text as the current category.
 * It then refreshes the page label for that category and loads the first page of its recipes into
 * a new adapter on the list.
 */
package com.mz.diet;

import android.view.View;
import android.widget.Button;

import com.massz.qmddjf.R;
import com.mz.calorie.DbHelper;
import com.mz.calorie.FoodListAdapter;

final class ButtonSelectListener implements View.OnClickListener {
	final SPInfo host;

	ButtonSelectListener(SPInfo host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {

		int size = SPInfo.categories.length;
		// A button counts as highlighted when its tag reads "1"; setTag(1) stores an Integer whose
		// toString() is also "1", so this check matches it.
		for (int i = 0; i < size; i++) {
			//将其当前选中项离开点击时的状态
			if (host.categoryButtons[i].getTag().toString().equals("1")) {
				host.categoryButtons[i].setBackgroundDrawable(host
						.getResources().getDrawable(R.drawable.btnsp));
			}
		}

		((Button) v).setTag(1);
		// 设置点击就突出的效果
		((Button) v).setBackgroundDrawable(host.getResources().getDrawable(
				R.drawable.sp2));

		// The button's text is used directly as the SPCLS value in the page-label query and in
		// loadRecipes.
		host.currentCategory = ((Button) v).getText().toString();

		// 其下分页显示
		String page = DbHelper.getPageLabel("spInfo Where SPCLS='"
				+ host.currentCategory + "'");

		host.pageText.setText(page);
		// 默认第一页显示
		host.items = host.loadRecipes("",1, 2, host.currentCategory);
		host.adapter = new FoodListAdapter(host, host.items);
		host.listView.setAdapter(host.adapter);
	}
}
