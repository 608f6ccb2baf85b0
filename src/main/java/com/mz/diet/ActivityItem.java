/*
 * Read from EditText tags by CalorieTextWatcher, which multiplies each field's count by
 * kcalPerUnit.
 */
package com.mz.diet;

final class ActivityItem {
	final YDXH activity;
	float kcalPerUnit;
	ActivityItem(YDXH activity) {
		this.activity = activity;
	}
}
