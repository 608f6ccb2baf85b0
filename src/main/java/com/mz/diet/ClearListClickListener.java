/*
 * Empties the chosen-food table and its MealRow list together, so views and list stay in step, and
 * resets the total to 0.
 */
package com.mz.diet;

import android.view.View;

//清空已选食物
final class ClearListClickListener implements View.OnClickListener {
	final TCJL tcjl;

	ClearListClickListener(TCJL tcjl) {
		this.tcjl = tcjl;
	}

	@Override
	public final void onClick(View view) {
		tcjl.cfTable.removeAllViews();
		tcjl.tempList.clear();
		tcjl.totalView.setText("0");
	}
}
