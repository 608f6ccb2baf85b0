/*
 * Negative-button handler for the meal update prompt; a click only closes the dialog and changes
 * no data.
 */
package com.mz.diet;

import android.content.DialogInterface;

//点击取消 操作
final class CancelClickListener3 implements DialogInterface.OnClickListener {
	final SaveMealListener parent;

	CancelClickListener3(SaveMealListener saveListener) {
		parent = saveListener;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
	}
}
