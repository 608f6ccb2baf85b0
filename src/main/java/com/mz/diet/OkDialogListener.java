/*
 * Positive-button handler for the duplicate-name alert in SaveRecipeListener; its body is empty,
 * so the button only closes the alert.
 */
package com.mz.diet;

import android.content.DialogInterface;

final class OkDialogListener implements DialogInterface.OnClickListener {

	final SaveRecipeListener host;

	OkDialogListener(SaveRecipeListener host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
