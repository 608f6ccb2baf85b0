/*
 * Opens SPMake with flg 2 and the host's current category under SPCLS, so the new recipe starts
 * out in the category the user is browsing.
 */
package com.mz.diet;

import android.content.Intent;
import android.view.View;

// 添加食谱
final class AddClickListener implements View.OnClickListener {
	final SPInfo host;

	AddClickListener(SPInfo host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(host, SPMake.class);
		intent.putExtra("flg", 2);
		intent.putExtra("SPCLS", host.currentCategory);// 食谱分类
		host.startActivity(intent);

	}
}
