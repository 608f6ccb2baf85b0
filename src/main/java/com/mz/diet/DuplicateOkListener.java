/*
 * Button handler for SaveMealListener's duplicate-name message; a click does nothing beyond
 * closing the dialog.
 */
package com.mz.diet;

import android.content.DialogInterface;

final class DuplicateOkListener implements DialogInterface.OnClickListener {
	final SaveMealListener parent;

	DuplicateOkListener(SaveMealListener saveListener) {
		parent = saveListener;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
	}
}
