/*
 * Negative-button handler for SaveRecipeListener's update prompt; its body is empty, so the button
 * only closes the dialog.
 */
package com.mz.diet;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

	final SaveRecipeListener host;

	CancelDialogListener(SaveRecipeListener host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
