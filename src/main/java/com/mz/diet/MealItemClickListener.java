/*
 * Meal list click on the TC screen: opens TCJL for the clicked meal.
 */
package com.mz.diet;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.mz.calorie.ToolHolder;

//点击某一餐：打开该餐的热量记录
final class MealItemClickListener implements AdapterView.OnItemClickListener {
	final TC activity;

	MealItemClickListener(TC activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ToolHolder hdr = (ToolHolder) ((RelativeLayout) view).getTag();
		Intent intent = new Intent(activity, TCJL.class);
		// The name tag is the meal number 1-6; TC reloads when TCJL returns 1.
		intent.putExtra("TCCLS", hdr.name.getTag().toString());
		// TCC carries the meal's shown name alongside the tag value put in TCCLS.
		intent.putExtra("TCC", hdr.name.getText().toString());
		activity.startActivityForResult(intent, 0);
	}
}
