/*
 * Opens the picker on the record's current date; RecordDateSetListener writes the chosen day back.
 */
package com.mz.diet;

import android.app.DatePickerDialog;
import android.view.View;

/**
 * Opens a date picker at dateView's yyyy-MM-dd date.
 */
final class DatePickerClickListener implements View.OnClickListener {
	final TCJL tcjl;

	DatePickerClickListener(TCJL tcjl) {
		this.tcjl = tcjl;
	}

	@Override
	public final void onClick(View view) {
		// dateView must hold year-month-day. The month is lowered by one for the picker's 0-based
		// months, so 2024-03-05 opens at month index 2.
		String[] d = tcjl.dateView.getText().toString().split("-");
		new DatePickerDialog(tcjl, new RecordDateSetListener(tcjl), Integer.parseInt(d[0]),
				Integer.parseInt(d[1]) - 1, Integer.parseInt(d[2])).show();
	}
}
