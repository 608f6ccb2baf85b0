/*
 * Combo list click on the meal-record screen: adds the clicked combo's foods to TCJL's chosen
 * table.
 */
package com.mz.diet;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.mz.calorie.FoodSearcher;
import com.mz.calorie.ItemHolder;

//点击套餐：其食物加入已选食物表格
final class FoodItemClickListener implements AdapterView.OnItemClickListener {
	final TCJL tcjl;

	FoodItemClickListener(TCJL tcjl) {
		this.tcjl = tcjl;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
		// The combo is found by its shown name within the meal class tcCls. Its rows are appended
		// after those already chosen, not in place of them.
		ItemHolder holder = (ItemHolder) ((RelativeLayout) view).getTag();
		FoodSearcher.loadComposition(tcjl.tcCls, holder.nameView.getText().toString(), tcjl,
				tcjl.cfTable, tcjl.tempList, tcjl.totalView);
	}
}
