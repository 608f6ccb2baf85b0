/*
 * Hides SPMake's search-result area by setting sourceLayout to GONE, which also frees the space it
 * took in the layout.
 */
package com.mz.diet;

import android.view.View;

//隐藏查询出的食对列表
final class HideClickListener implements View.OnClickListener {
	final SPMake host;

	HideClickListener(SPMake host) {
		this.host = host;
	}

	@Override
	public void onClick(View view) {
		host.sourceLayout.setVisibility(View.GONE);
	}
}
