/*
 * Opens the "制作食谱" help content for SPMake through Toaster.openHelp.
 */
package com.mz.diet;

import android.view.View;

import com.mz.calorie.Toaster;

final class MakeClickListener implements View.OnClickListener {
	final SPMake host;

	MakeClickListener(SPMake host) {
		this.host = host;
	}

	@Override
	public void onClick(View view) {
		Toaster.openHelp("制作食谱", host);
	}
}
