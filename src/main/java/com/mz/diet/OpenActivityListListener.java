/*
 * Opens the YDXHList screen for a result with request code 0, the same code OpenSettingsListener
 * uses.
 */
package com.mz.diet;

import android.content.Intent;
import android.view.View;

final class OpenActivityListListener implements View.OnClickListener {
	final YDXH activity;

	OpenActivityListListener(YDXH activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent startIntent = new Intent(activity, YDXHList.class);
		activity.startActivityForResult(startIntent, 0);
	}
}
