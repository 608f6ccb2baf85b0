/*
 * Opens the "食谱" help content for SPInfo through Toaster.openHelp when the view is tapped.
 */
package com.mz.diet;

import android.view.View;

import com.mz.calorie.Toaster;

final class RecipeClickListener implements View.OnClickListener {

	final SPInfo host;

	RecipeClickListener(SPInfo host) {
		this.host = host;
	}

	@Override
	public void onClick(View view) {

		Toaster.openHelp("食谱", host);

	}
}
