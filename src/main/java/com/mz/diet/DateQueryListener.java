/*
 * Runs a calorie history query for the YDXHList screen over an inclusive date range typed into six
 * year, month and day fields. It validates both dates, rejects a reversed range, and normalises
 * them to yyyy-MM-dd. It then selects KCal and RDate from table ht and rebuilds the result table,
 * one row per record, while counting rows and summing calories. The count and the truncated sum
 * are written to the activity's text views, and the result layout is shown.
 */
package com.mz.diet;

import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TableRow;
import android.widget.TextView;

import com.mz.calorie.Toaster;

import java.text.SimpleDateFormat;
import java.util.Date;

final class DateQueryListener implements OnClickListener
{
	final YDXHList activity;
	DateQueryListener(YDXHList ydxhlist)
	{
		super();
		activity = ydxhlist;//YDXHList
	}
	@Override
	public final void onClick(View v)
	{
		float sum = 0.0F;
		Cursor cursor = null;
		// Fields are joined exactly as typed, so a month of 3 and a day of 5 stay as "3" and "5"
		// until they are reformatted below.
		String startDate = activity.startYearInput.getText().toString().trim() + '-' + activity.startMonthInput.getText().toString().trim() + '-' + activity.startDayInput.getText().toString().trim();

		String endDate = activity.endYearInput.getText().toString().trim() + '-' + activity.endMonthInput.getText().toString().trim() + '-' + activity.endDayInput.getText().toString().trim();
		
		if (!Toaster.isValidDate(startDate, "yyyy-MM-dd"))
			Toaster.showMessage("日期有误", activity);
		else if (!Toaster.isValidDate(endDate, "yyyy-MM-dd"))
			Toaster.showMessage("日期有误", activity);
		else
		{
			try
			{
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
				Date d1 = df.parse(startDate);
				Date d2 = df.parse(endDate);
				// Equal dates pass; only an end date strictly before the start date is rejected.
				if (d2.before(d1))
				{
					Toaster.showMessage("截止日期不能小于开始日期", activity);
					return;
				}
				// Formatting back through the pattern pads single digits, e.g. month 3 becomes
				// "03". This keeps the text comparison in BETWEEN consistent with the stored
				// dates.
				startDate = df.format(d1);
				endDate = df.format(d2);
			}
			catch (Exception e)
			{
				Toaster.showMessage("日期有错误", activity);
				return;
			}
			int num=0;
			try{
				
				// Both containers are emptied first so that repeated searches do not stack old
				// rows. resultTable is re-added to searchLayout after filling.
				activity.searchLayout.removeAllViews();
				activity.resultTable.removeAllViews();
				
				String s = "select KCal,RDate From ht where rdate between '" + startDate + "' and '" + endDate + "'";
				cursor = MainWnd.getDatabase().rawQuery(s, null);
				cursor.moveToFirst();

				for (; !cursor.isAfterLast(); cursor.moveToNext())
				{
					TableRow row = new TableRow(activity);
					TextView txt = new TextView(activity);
					txt.setTextColor(Color.BLACK);
					txt.setTextSize(20F);
					txt.setText("     " + cursor.getString(1).toString());
					row.addView(txt);

					TextView txtk = new TextView(activity);
					txtk.setTextColor(Color.BLACK);
					txtk.setTextSize(20F);
					txtk.setText("      " + cursor.getString(0).toString() + " Kcal");
					row.addView(txtk);

					// The total uses getFloat on KCal, while the cell shows the column's raw
					// string.
					sum += cursor.getFloat(0);
					num++;
					activity.resultTable.addView(row);
				}
				activity.resultText.setText("查询结果  共" + num + "条");
				activity.searchLayout.addView(activity.resultTable);
				// The int cast truncates the total, e.g. 1234.7 shows as 1234.
				activity.calSumText.setText(String.valueOf((int)sum));
				
				activity.resultLayout.setVisibility(View.VISIBLE);
			}
			catch(Exception ex){
				Toaster.showMessage("查询出现错误，错误原因：" + ex.toString(), activity);
			}
			// The cursor is closed after both a completed loop and a caught exception.
			if(cursor!=null)
				cursor.close();
		}
	}
}
