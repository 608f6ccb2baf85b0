/*
 * Saves a weight record for the date typed on TZJL. Year, month and day are checked in turn,
 * padded and validated as a yyyy-MM-dd date, and then the weight is checked. The height and age in
 * the first USR row give the body-state text. The TZ row for that date is updated or inserted, USR
 * takes the new weight, and the screen refreshes with 10 records.
 */
package com.mz.diet;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.massz.qmddjf.R;
import com.mz.calorie.Toaster;

final class SaveWeightListener implements View.OnClickListener {
	final TZJL activity;

	SaveWeightListener(TZJL activity) {
		this.activity = activity;
	}
	/**
	 * 保存体重按钮的单击事件
	 */
	public final void onClick(View view) {
		String year = activity.yearInput.getText().toString().trim();
		// A year must have four or five characters and be at least 2012, so "2011" and "201" are
		// both refused.
		if (year.equals(""))
			Toaster.show("输入年份有错误", activity);
		else if(year.length() < 4 || year.length() > 5 || Integer.valueOf(year) < 2012)
			Toaster.show("输入年份有错误", activity);
		else {
			// The padded value is written back into the field, so "3" becomes "03" and later
			// parses as 3.
			if (activity.monthInput.getText().toString().trim().length() == 1)
				activity.monthInput.setText(("0" + activity.monthInput.getText().toString().trim()));
			String month = activity.monthInput.getText().toString().trim();
			if (Integer.valueOf(month) <= 0 || Integer.valueOf(month) > 12)
				Toaster.show("输入月份有错误", activity);
			else {
				if (activity.dayInput.getText().toString().trim().length() == 1)
					activity.dayInput.setText(("0" + activity.dayInput.getText().toString().trim()));
				String day = activity.dayInput.getText().toString().trim();
				if (Integer.valueOf(day) <= 0 || Integer.valueOf(day) > 31)
					Toaster.show("输入天数有错误", activity);
				else {
					String curDate = activity.yearInput.getText().toString() + '-' +
						activity.monthInput.getText().toString() + '-' + activity.dayInput.getText().toString();
					// Same pattern as SaveCalorieListener, so impossible dates such as
					// 2024-02-30 are refused.
					if (!Toaster.isValidDate(curDate, "yyyy-MM-dd"))
						Toaster.show("日期有误", activity);
					else {
						EditText editWeight = (EditText) activity.findViewById(R.id.edtTZ);
						InputMethodManager inputManager =
							(InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
						// The keyboard is hidden before the weight is checked, so it closes even
						// when the weight is refused.
						inputManager.hideSoftInputFromWindow(editWeight.getWindowToken(), 0);
						// Together with the limit of 400, accepted weights run from 1 to 400:
						// "400" passes and "401" is refused.
						String strWeight = editWeight.getText().toString().trim();
						// Weight is a whole number of up to three digits, so input like "60.5"
						// shows the message.
						if (!strWeight.matches("\\d{1,3}") || Integer.valueOf(strWeight) <= 0 || Integer.valueOf(strWeight) > 400)
							Toaster.show("输入的体重有误", activity);
						else {
							// Stays empty when USR has no rows, so the TZ Flag column is then
							// saved as an empty string.
							String bodyQuality = "";
						       	Cursor userCursor = MainWnd.getDatabase().rawQuery("SELECT SG,AGE FROM USR Limit 1", null);
						       	userCursor.moveToFirst();
						       	if(userCursor.getCount() > 0)
						       	{
						       		float sg = userCursor.getFloat(0);//身高
						       		float age = userCursor.getFloat(1);
						       		// Only slot 1 of the bodyIndex result is kept; height and age
						       		// are read as floats.
						       		bodyQuality = Toaster.bodyIndex(Integer.valueOf(strWeight), sg, age)[1];
						       	}
							Cursor weightCursor = null;
							try {
								String sql = "Select RDate  From TZ Where RDate='" + curDate + "'";
					            // The USR cursor is closed here, before the TZ query, whether or
					            // not a row was found.
					            userCursor.close();
					            weightCursor = MainWnd.getDatabase().rawQuery(sql, null);
					            weightCursor.moveToFirst();
					            // Each date has one TZ row, so a second save on the same day
					            // overwrites weight and Flag instead of adding a row.
					            if(weightCursor.getCount() > 0)//数据库中存在此条记录
					            {
					            	sql = "Update TZ Set TZ=" + strWeight +
					            		",Flag='" + bodyQuality + "' Where RDATE='" + curDate + "'";
					            	MainWnd.getDatabase().execSQL(sql);
					            }
					            else
					            {

									sql = "Insert Into TZ(TZ,RDate,Flag) Values(" + strWeight +
										",'" + curDate + "','" + bodyQuality + "')";
									MainWnd.getDatabase().execSQL(sql);
					            }

								// With no WHERE clause, every USR row takes the new weight.
								sql = "Update Usr Set TZ=" + strWeight;
								MainWnd.getDatabase().execSQL(sql);
								Toaster.show("保存成功", activity);
							}catch (Exception e) {
								Toaster.show("保存失败，错误原因：" + e.toString(), activity);
							}finally{
								// Closing in finally releases the cursor even when the update or
								// insert fails.
								if(weightCursor!=null){weightCursor.close();weightCursor=null;}
							}
							//刷新界面，显示最近10次记录
							activity.refresh("10");
						}
					}
				}
			}
		}
	}
}
