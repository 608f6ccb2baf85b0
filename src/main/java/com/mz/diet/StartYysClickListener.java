/*
 * Reads and checks the same RLCK inputs as HeatCalcClickListener, then starts YYS with them as
 * intent extras instead of working anything out here. Unlike that listener, it does not check
 * intensity against age, so slight intensity is passed on at any age.
 */
package com.mz.diet;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mz.calorie.Toaster;

final class StartYysClickListener implements View.OnClickListener {
	final RLCK activity;

	StartYysClickListener(RLCK activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		int sex = 1;
		int intensity = 1;
		int basis = 1;
		String strAge = activity.ageEdit.getText().toString().trim();
		String strWeight = activity.weightEdit.getText().toString().trim();
		String strHeight = activity.heightEdit.getText().toString().trim();
		if (activity.maleRadio.isChecked()) {
			sex = 1;
		} else {
			sex = 2;
		}
		// Same order and ranges as the calculator: weight 2–250, height 60–250, age at most 120,
		// each 1–3 digits. The first failure shows a toast and stops.
		if (strWeight.equals("") || strWeight.equals("0")) {
			Toaster.show("请输入体重", activity);
		} else if (!strWeight.matches("\\d{1,3}") || Integer.valueOf(strWeight) < 2 || Integer.valueOf(strWeight) > 250) {
			Toaster.show("体重输入有误。", activity);
		} else if (strHeight.equals("") || strHeight.equals("0")) {
			Toaster.show("请输入身高", activity);
		} else if (!strHeight.matches("\\d{1,3}") || Integer.valueOf(strHeight) < 60 || Integer.valueOf(strHeight) > 250) {
			Toaster.show("身高输入有误。", activity);
		} else if (strAge.equals("") || strAge.equals("0")) {
			Toaster.show("请输入年龄", activity);
		} else if (!strAge.matches("\\d{1,3}") || Integer.valueOf(strAge) > 120) {
			Toaster.show("年龄输入有误", activity);
		} else {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.weightEdit.getWindowToken(), 0);
			if (activity.slightIntensityRadio.isChecked()) {
				intensity = 0;
			} else if (activity.lightIntensityRadio.isChecked()) {
				intensity = 1;
			} else if (activity.mediumIntensityRadio.isChecked()) {
				intensity = 2;
			} else if (activity.heavyIntensityRadio.isChecked()) {
				intensity = 3;
			} else {
				intensity = 1;
			}
			if (activity.classOneRadio.isChecked()) {
				basis = 1;
			} else {
				basis = 2;
			}
			// Extras: SEX is 1 for male and 2 otherwise, HT is intensity 0–3, and CLS is 1 or 2
			// from classOneRadio.
			Intent intent = new Intent(activity, YYS.class);
			intent.putExtra("SEX", sex);
			// AGE, TZ, SG and HT are Integer objects, so Java picks the Serializable overload of
			// putExtra for them, while SEX and CLS use the int overload.
			intent.putExtra("AGE", Integer.valueOf(strAge));
			intent.putExtra("TZ", Integer.valueOf(strWeight));
			intent.putExtra("SG", Integer.valueOf(strHeight));
			intent.putExtra("HT", Integer.valueOf(intensity));
			intent.putExtra("CLS", basis);
			activity.startActivity(intent);
		}
	}
}
