/*
 * Finishes SPInfo with RESULT_OK, so the launching activity gets a successful result.
 */
package com.mz.diet;

import android.app.Activity;
import android.view.View;

// 编辑完成
final class ConfirmClickListener implements View.OnClickListener {
	final SPInfo host;

	ConfirmClickListener(SPInfo host) {
		this.host = host;
	}

	@Override
	public void onClick(View view) {
		host.setResult(Activity.RESULT_OK);
		host.finish();
	}
}
