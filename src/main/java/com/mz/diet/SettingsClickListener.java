/*
 * Opens the "设置" help content for the SET screen through Toaster.openHelp.
 */
package com.mz.diet;

import android.view.View;

import com.mz.calorie.Toaster;

final class SettingsClickListener implements View.OnClickListener {
	final SET host;

	SettingsClickListener(SET host) {
		this.host = host;
	}

	@Override
	public void onClick(View view) {
		Toaster.openHelp("设置", host);

	}
}
