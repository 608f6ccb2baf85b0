/*
 * Closes SPMake with RESULT_CANCELED, so an activity waiting for a result sees the edit as
 * cancelled.
 */
package com.mz.diet;

import android.app.Activity;
import android.view.View;

//添加食物菜单取消事件
final class CancelClickListener2 implements View.OnClickListener {
	final SPMake host;

	CancelClickListener2(SPMake host) {
		this.host = host;
	}

	@Override
	public void onClick(View view) {
		host.setResult(Activity.RESULT_CANCELED);
		host.finish();
	}
}
