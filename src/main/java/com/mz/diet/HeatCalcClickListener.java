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
		int Sex = 1;
		int Heat = 0;
		int ClassValue = 1;
		String Age = activity.ageEdit.getText().toString().trim();
		String TZ = activity.weightEdit.getText().toString().trim();
		String SG = activity.heightEdit.getText().toString().trim();
		if (activity.maleRadio.isChecked()) {
			Sex = 1;
		} else {
			Sex = 2;
		}
		if (TZ.equals("") || TZ.equals("0")) {
			Toaster.show("请输入体重", activity);
		} else if (!TZ.matches("\\d{1,3}") || Integer.valueOf(TZ.trim()).intValue() < 2 || Integer.valueOf(TZ.trim()).intValue() > 250) {
			Toaster.show("体重输入有误。", activity);
		} else if (SG.equals("") || SG.equals("0")) {
			Toaster.show("请输入身高", activity);
		} else if (!SG.matches("\\d{1,3}") || Integer.valueOf(SG.trim()).intValue() < 60 || Integer.valueOf(SG.trim()).intValue() > 250) {
			Toaster.show("身高输入有误。", activity);
		} else if (Age.equals("") || Age.equals("0")) {
			Toaster.show("请输入年龄", activity);
		} else if (!Age.matches("\\d{1,3}") || Integer.valueOf(Age).intValue() > 120) {
			Toaster.show("年龄输入有误", activity);
		} else {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.weightEdit.getWindowToken(), 0);
			if (activity.slightIntensityRadio.isChecked()) {
				Heat = 0;
			} else if (activity.lightIntensityRadio.isChecked()) {
				Heat = 1;
			} else if (activity.mediumIntensityRadio.isChecked()) {
				Heat = 2;
			} else if (activity.heavyIntensityRadio.isChecked()) {
				Heat = 3;
			} else {
				Heat = 1;
			}
			final int Age_I = Integer.valueOf(Age);
			if (Heat == 0) {
				if (Age_I > 17) {
					Toaster.show("18岁及以上的工作强度不能为轻微。", activity);
					return;
				}
			} else if (Age_I < 18) {
				Toaster.show("因受理论数据限制，18岁以下的工作强度选择轻微。", activity);
				return;
			}
			if (activity.classOneRadio.isChecked()) {
				ClassValue = 1;
			} else {
				ClassValue = 2;
			}
			String DRL = String.valueOf(RLCK.sRLCK(Sex, Integer.valueOf(Age).intValue(), Integer.valueOf(TZ).intValue(), Integer.valueOf(SG).intValue(), Heat, ClassValue));
			String JZCL = String.valueOf(RLCK.sJCDX(Sex, Integer.valueOf(Age).intValue(), Integer.valueOf(TZ).intValue(), Integer.valueOf(SG).intValue()));
			activity.basalCalorieText.setText(JZCL + "KCal");
			activity.dailyCalorieText.setText(DRL + "KCal");
		}
	}
}
