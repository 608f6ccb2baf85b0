/*
 * Checks the start and end dates typed on the RLFX screen, then sums the RLFX table rows in that
 * range. It shows the calorie balance, a hint about incomplete records and a CalorieChartView. It
 * shares the date checks, the query and the loading indicators with TableQueryClickListener, but
 * it shows the summary area where that listener hides it.
 */
package com.mz.diet;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mz.calorie.CalorieChartView;
import com.mz.calorie.DbHelper;
import com.mz.calorie.Toaster;

import java.text.SimpleDateFormat;
import java.util.Date;

final class ChartQueryClickListener implements View.OnClickListener {
	final RLFX activity;

	ChartQueryClickListener(RLFX activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.startYearEdit.getWindowToken(), 0);
		String startDate = activity.startYearEdit.getText().toString().trim() + '-' + activity.startMonthEdit.getText().toString().trim() + '-' + activity.startDayEdit.getText().toString().trim();
		String endDate = activity.endYearEdit.getText().toString().trim() + '-' + activity.endMonthEdit.getText().toString().trim() + '-' + activity.endDayEdit.getText().toString().trim();
		if (!Toaster.isValidDate(startDate, "yyyy-MM-dd")) {
			Toaster.show("日期有误", activity);
		} else if (!Toaster.isValidDate(endDate, "yyyy-MM-dd")) {
			Toaster.show("日期有误", activity);
		} else {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date startD;
			Date endD;
			try {
				startD = sdf.parse(startDate);
				endD = sdf.parse(endDate);
				if (endD.before(startD)) {
					Toaster.show("截止日期不能小于开始日期", activity);
					return;
				}
				// Formatting the parsed dates again zero-pads the typed parts, so a month of 3 and
				// a day of 7 become 03 and 07, and only yyyy-MM-dd text reaches the query.
				startDate = sdf.format(startD);
				endDate = sdf.format(endD);
			} catch (Exception e) {
				Toaster.show("日期有错误", activity);
				return;
			}
			activity.loadingView.setVisibility(View.VISIBLE);
			activity.loadingLabel.setVisibility(View.VISIBLE);
			Cursor cursor = null;
			String execStr = "select RDate,YDXH,jcdx,YSRL From RLFX where rdate between '" + startDate + "' and '" + endDate + "'";
			float eatenKcal = 0;
			float exerciseKcal = 0;
			float basalKcal = 0;
			int unclearCount = 0;
			try {
				activity.resultLayout.removeAllViews();
				if (activity.summaryLayout.getVisibility() == View.GONE) {
					activity.summaryLayout.setVisibility(View.VISIBLE);
				}
				cursor = DbHelper.query(execStr);
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					// A row is summed only when columns 1 (YDXH) and 2 (jcdx) are positive and
					// column 3 (YSRL) is over 600. A YSRL under 1100 is still summed but also
					// counted as unclear.
					if (cursor.getFloat(1) > 0 && cursor.getFloat(2) > 0 && cursor.getFloat(3) > 600.0F) {
						exerciseKcal += cursor.getFloat(1);
						basalKcal += cursor.getFloat(2);
						eatenKcal += cursor.getFloat(3);
						if (cursor.getFloat(3) < 1100.0F) {
							unclearCount++;
						}
					} else if (cursor.getFloat(1) == 0 || cursor.getFloat(2) == 0 || cursor.getFloat(3) > 0) {
						unclearCount++;
					}
					cursor.moveToNext();
				}
				// Example: exercise 300 plus basal 1500 minus eaten 2000 gives -200, which shows
				// as 增加热量：200KCal; the int cast drops any fraction.
				float balance = exerciseKcal + basalKcal - eatenKcal;
				if (balance < 0) {
					activity.balanceText.setText("增加热量：" + String.valueOf((int) (balance * -1)) + "KCal");
				} else if (balance == 0f) {
					activity.balanceText.setText("热量平衡");
				} else if (balance > 0) {
					activity.balanceText.setText("消耗热量：" + String.valueOf((int) (balance)) + "KCal");
				}
				if (unclearCount > 0) {
					activity.hintText.setText("提示：有" + String.valueOf(unclearCount) + "记录不完整，统计结果可能不准确。");
				} else {
					activity.hintText.setText("");
				}
			} catch (Exception e) {
				Toaster.show("查询出现错误，错误原因：" + e.toString(), activity);
			}
			if (cursor != null) {
				cursor.close();
			}
			// The chart is added even after a query error, using the totals summed before the
			// error; each total is cut to an int.
			activity.resultLayout.addView(new CalorieChartView(activity, (int) eatenKcal, (int) exerciseKcal, (int) basalKcal));
			activity.loadingView.setVisibility(View.INVISIBLE);
			activity.loadingLabel.setVisibility(View.INVISIBLE);
		}
	}
}
