/*
 * Back button of the meal-record screen: sets result 1 and finishes TCJL.
 */
package com.mz.diet;

import android.view.View;

//返回：结果1让TC刷新
final class RecordFinishClickListener implements View.OnClickListener {
	final TCJL tcjl;

	RecordFinishClickListener(TCJL tcjl) {
		this.tcjl = tcjl;
	}

	@Override
	public final void onClick(View view) {
		tcjl.setResult(1);
		tcjl.finish();
	}
}
