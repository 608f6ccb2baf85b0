/*
 * Writes the date chosen in the picker back into TCJL's dateView.
 */
package com.mz.diet;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

//选定日期写入dateView
final class RecordDateSetListener implements DatePickerDialog.OnDateSetListener {
	final TCJL tcjl;

	RecordDateSetListener(TCJL tcjl) {
		this.tcjl = tcjl;
	}

	/**
	 * Zero-padded so that DatePickerClickListener can split it again: 2024, month 2, day 5 becomes
	 * 2024-03-05, which SaveRecordClickListener stores as JLDate.
	 */
	@Override
	public final void onDateSet(DatePicker view, int year, int month, int day) {
		// month is 0-based
		tcjl.dateView.setText(String.format("%04d-%02d-%02d", year, month + 1, day));
	}
}
