/*
 * Saves the YDXH calorie result for the date typed in the year, month and day fields into table
 * HT, adding it to any row already stored for that date.
 */
package com.mz.diet;

import android.database.Cursor;
import android.view.View;

import com.mz.calorie.Toaster;

final class SaveCalorieListener implements View.OnClickListener {
	final YDXH activity;

	SaveCalorieListener (YDXH activity) {
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		Cursor queryCursor = null;
		// The padding is written back into the fields, so year 2024, month "3" and day "5" give
		// "2024-03-05", which matches the yyyy-MM-dd pattern checked below.
		if (activity.monthInput.getText().toString().length() == 1)
			activity.monthInput.setText(("0" + activity.monthInput.getText().toString()));
		if (activity.dayInput.getText().toString().length() == 1)
			activity.dayInput.setText(("0" + activity.dayInput.getText().toString()));
		String date = activity.yearInput.getText().toString() +
			'-' + activity.monthInput.getText().toString() + '-' + activity.dayInput.getText().toString();
		if (!Toaster.isValidDate(date, "yyyy-MM-dd"))
			Toaster.show("日期有误",activity);
		else if(activity.resultText.getText().toString().equals("0"))
			Toaster.show("没有数据不能保存",activity);
		else {
			try
			{
				String sql = "Select KCal From HT Where RDate ='" + date + "'";
				queryCursor = MainWnd.getDatabase().rawQuery(sql, null);
				queryCursor.moveToFirst();
				if (queryCursor.getCount()==0){
					MainWnd.getDatabase().execSQL("Insert Into HT(KCal,RDate) Values(" + (activity.resultText.getText().toString()) + ",'" + date + "')");
				} else {
					// Repeated saves add up: a stored 300 plus a result of 150 leaves 450.
					MainWnd.getDatabase().execSQL("Update HT Set KCal=KCal+" + activity.resultText.getText().toString()
							+ " Where RDate='" + date + "'");
				}
				Toaster.show("保存成功",activity);
			}catch(Exception e){
				Toaster.show("保存时出现错误，错误原因：" + e.toString(), activity);
			}
			// If rawQuery throws, the cursor is still null here and nothing is closed.
			if (null != queryCursor)
				queryCursor.close();
		}
	}
}
