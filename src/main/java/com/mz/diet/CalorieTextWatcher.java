/*
 * Recomputes the calorie total after any edit. Each entry in the YDXH items list is an EditText
 * whose tag is an ActivityItem, and the sum is written to resultText.
 */
package com.mz.diet;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class CalorieTextWatcher implements TextWatcher {
	final YDXH activity;
	CalorieTextWatcher(YDXH activity) {
		this.activity = activity;
	}

	public final void afterTextChanged(Editable editable) {
		float totalCalorie = 0.0F;
		if (activity.items != null)
		for (int i = 0; i < activity.items.size(); i++) {
			float kcalPerUnit = ((ActivityItem) ((EditText) activity.items.get(i)).getTag()).kcalPerUnit;
			// Blank fields count as zero and the rest go through parseInt, so "30" at 5.0 kcal per
			// unit adds 150.0 and the text shown reads "150.0".
			if (!((EditText) activity.items.get(i)).getText().toString().trim().equals(""))
				totalCalorie +=
					Integer.parseInt(((EditText) activity.items.get(i)).getText().toString().trim()) * kcalPerUnit;
		}

		activity.resultText.setText(String.valueOf(totalCalorie));
	}

	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}
}
