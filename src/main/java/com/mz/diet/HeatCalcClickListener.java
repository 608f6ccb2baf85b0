/*
 * Works out the basal and daily calorie figures for the RLCK screen from age, weight, height, sex,
 * work intensity and basis, and shows them. Inputs are checked one at a time, and the first one
 * that fails shows a toast and ends the click. The arithmetic is done by RLCK.sRLCK and
 * RLCK.sJCDX.
 */
package com.mz.diet;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mz.calorie.Toaster;

final class HeatCalcClickListener implements View.OnClickListener {
	final RLCK activity;

	HeatCalcClickListener(RLCK activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		int sex = 1;
		int intensity = 0;
		int basis = 1;
		String strAge = activity.ageEdit.getText().toString().trim();
		String strWeight = activity.weightEdit.getText().toString().trim();
		String strHeight = activity.heightEdit.getText().toString().trim();
		if (activity.maleRadio.isChecked()) {
			sex = 1;
		} else {
			sex = 2;
		}
		// Checks run in this order: weight, then height, then age. Weight must be 1–3 digits in
		// 2–250, height in 60–250, and age at most 120. An entry of "0" counts as missing.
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
			final int age = Integer.valueOf(strAge);
			// Intensity 0 is allowed only under 18, and the other intensities only from 18 up; for
			// example, age 17 with medium intensity is turned down.
			if (intensity == 0) {
				if (age > 17) {
					Toaster.show("18岁及以上的工作强度不能为轻微。", activity);
					return;
				}
			} else if (age < 18) {
				Toaster.show("因受理论数据限制，18岁以下的工作强度选择轻微。", activity);
				return;
			}
			if (activity.classOneRadio.isChecked()) {
				basis = 1;
			} else {
				basis = 2;
			}
			// basis is 1 when classOneRadio is checked and 2 otherwise; the basal figure uses
			// neither intensity nor basis.
			String dailyKcal = String.valueOf(RLCK.sRLCK(sex, Integer.valueOf(strAge), Integer.valueOf(strWeight), Integer.valueOf(strHeight), intensity, basis));
			String basalKcal = String.valueOf(RLCK.sJCDX(sex, Integer.valueOf(strAge), Integer.valueOf(strWeight), Integer.valueOf(strHeight)));
			activity.basalCalorieText.setText(basalKcal + "KCal");
			activity.dailyCalorieText.setText(dailyKcal + "KCal");
		}
	}
}
