/*
 * Reads the record count typed in TZJL's edtTZNum field and asks the screen to refresh with that
 * count.
 */
package com.mz.diet;

import android.view.View;
import android.widget.EditText;

import com.massz.qmddjf.R;
import com.mz.calorie.Toaster;

final class QueryTimesClickListener implements View.OnClickListener {
	final TZJL activity;

	QueryTimesClickListener(TZJL activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// Blank or "0" is refused; other text goes to refresh unchanged.
		String times = ((EditText) activity.findViewById(R.id.edtTZNum)).getText().toString().trim();
		// Because the text is trimmed first, spaces alone count as blank, while "00" passes this
		// check.
		if (times.length() == 0 || times.equals("0"))
			Toaster.show("请输入查询的次数", activity);
		else
			activity.refresh(times);
	}
}
