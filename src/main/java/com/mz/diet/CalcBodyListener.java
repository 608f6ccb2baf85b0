package com.mz.diet;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.massz.qmddjf.R;
import com.mz.calorie.Toaster;

final class CalcBodyListener implements View.OnClickListener {
	final TZZS activity;

	CalcBodyListener(TZZS activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		TextView editTZ = (TextView) activity.findViewById(R.id.txtTZZS);
		TextView editZF = (TextView) activity.findViewById(R.id.txtTZZT);

		String stryear = activity.txtAge.getText().toString().trim();
		String strstack = activity.txtSG.getText().toString().trim();
		String strweek = activity.txtTZ.getText().toString().trim();

		// First pass checks text ranges; age over 120, height outside 60-250 and weight outside
		// 2-250 are refused, and so is anything but a whole number of up to three digits.
		if (stryear.length() == 0 || stryear.equals("0"))
			Toaster.show("请输入年龄",activity);
		else if (!stryear.matches("\\d{1,3}") || Integer.valueOf(stryear) > 120)
			Toaster.show("年龄输入有误",activity);
		else if (strstack.length() == 0 || strstack.equals("0"))
			Toaster.show("请输入身高",activity);
		else if (!strstack.matches("\\d{1,3}") || Integer.valueOf(strstack.trim()) < 60 || Integer.valueOf(strstack.trim()) > 250)
			Toaster.show("身高输入有误。",activity);
		else if (strweek.length() == 0 || strweek.equals("0"))
			Toaster.show("请输入体重",activity);
		else if (!strweek.matches("\\d{1,3}") || Integer.valueOf(strweek.trim()) < 2 || Integer.valueOf(strweek.trim()) > 250)
			Toaster.show("体重输入有误。",activity);
		else {
			int sg = Integer.valueOf(strstack);//身高
			int zz = Integer.valueOf(strweek);//体重
			int age = Integer.valueOf(stryear);//age 取值范围 1-120
			// Second range pass; with the checks above, weight 2 or 3 reaches here and is refused
			// as under 4.
			if (zz < 4 || zz > 300)
				Toaster.show("输入的体重有误",activity);
			else if (sg < 50 || sg > 250)
				Toaster.show("输入的身高有误",activity);
			else if (age <= 0 || age > 120)
				Toaster.show("输入的年龄有误",activity);
			else {
				InputMethodManager inputManager =
					(InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.hideSoftInputFromWindow(activity.txtTZ.getWindowToken(), 0);
				// bodyIndex returns the index in slot 0 and the body state text in slot 1.
				String[] vals = Toaster.bodyIndex(zz, sg, age);
				editTZ.setText(vals[0]);
				editZF.setText(vals[1]);
			}
		}
	}
}
