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
		TextView indexText = (TextView) activity.findViewById(R.id.txtTZZS);
		TextView stateText = (TextView) activity.findViewById(R.id.txtTZZT);

		String strAge = activity.txtAge.getText().toString().trim();
		String strHeight = activity.txtSG.getText().toString().trim();
		String strWeight = activity.txtTZ.getText().toString().trim();

		// First pass checks text ranges; age over 120, height outside 60-250 and weight outside
		// 2-250 are refused, and so is anything but a whole number of up to three digits.
		if (strAge.length() == 0 || strAge.equals("0"))
			Toaster.show("请输入年龄",activity);
		else if (!strAge.matches("\\d{1,3}") || Integer.valueOf(strAge) > 120)
			Toaster.show("年龄输入有误",activity);
		else if (strHeight.length() == 0 || strHeight.equals("0"))
			Toaster.show("请输入身高",activity);
		else if (!strHeight.matches("\\d{1,3}") || Integer.valueOf(strHeight) < 60 || Integer.valueOf(strHeight) > 250)
			Toaster.show("身高输入有误。",activity);
		else if (strWeight.length() == 0 || strWeight.equals("0"))
			Toaster.show("请输入体重",activity);
		else if (!strWeight.matches("\\d{1,3}") || Integer.valueOf(strWeight) < 2 || Integer.valueOf(strWeight) > 250)
			Toaster.show("体重输入有误。",activity);
		else {
			int sg = Integer.valueOf(strHeight);//身高
			int zz = Integer.valueOf(strWeight);//体重
			int age = Integer.valueOf(strAge);//age 取值范围 1-120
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
				indexText.setText(vals[0]);
				stateText.setText(vals[1]);
			}
		}
	}
}
