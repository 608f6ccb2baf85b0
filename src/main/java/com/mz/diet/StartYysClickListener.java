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
		int Sex = 1;
		int Heat = 1;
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
			if (activity.classOneRadio.isChecked()) {
				ClassValue = 1;
			} else {
				ClassValue = 2;
			}
			Intent intent = new Intent(activity, YYS.class);
			intent.putExtra("SEX", Sex);
			intent.putExtra("AGE", Integer.valueOf(Age));
			intent.putExtra("TZ", Integer.valueOf(TZ));
			intent.putExtra("SG", Integer.valueOf(SG));
			intent.putExtra("HT", Integer.valueOf(Heat));
			intent.putExtra("CLS", ClassValue);
			activity.startActivity(intent);
		}
	}
}
