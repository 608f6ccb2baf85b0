/*
 * Opens the YDXHSet screen for a result with request code 0. If starting it throws, the exception
 * text is shown through Toaster and the app does not crash.
 */
package com.mz.diet;

import android.content.Intent;
import android.view.View;

import com.mz.calorie.Toaster;

final class OpenSettingsListener implements View.OnClickListener {
	final YDXH activity;

	OpenSettingsListener(YDXH activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent startIntent = new Intent(activity, YDXHSet.class);
		try
		{
			activity.startActivityForResult(startIntent, 0);
		}
		catch (Exception e)
		{
			Toaster.show(e.toString(),activity);
		}
	}
}
