/*
 * Checks the RLFX start and end dates, runs the same RLFX range query as ChartQueryClickListener
 * and lists each row in a TableLayout. It hides the summary area that the chart view uses. The
 * balance and hint texts are cleared first, so totals from an earlier chart query do not stay on
 * screen.
 */
package com.mz.diet;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.mz.calorie.DbHelper;
import com.mz.calorie.Toaster;

import java.text.SimpleDateFormat;
import java.util.Date;

final class TableQueryClickListener implements View.OnClickListener {
	final RLFX activity;

	TableQueryClickListener(RLFX activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		activity.balanceText.setText("");
		activity.hintText.setText("");
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.startYearEdit.getWindowToken(), 0);
		String startDate = activity.startYearEdit.getText().toString().trim() + '-' + activity.startMonthEdit.getText().toString().trim() + '-' + activity.startDayEdit.getText().toString().trim();
		String endDate = activity.endYearEdit.getText().toString().trim() + '-' + activity.endMonthEdit.getText().toString().trim() + '-' + activity.endDayEdit.getText().toString().trim();
		if (!Toaster.isValidDate(startDate, "yyyy-MM-dd")) {
			Toaster.show("日期有误", activity);
		} else if (!Toaster.isValidDate(endDate, "yyyy-MM-dd")) {
			Toaster.show("日期有误", activity);
		} else {
			Date startD, endD;
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			try {
				startD = sdf.parse(startDate);
				endD = sdf.parse(endDate);
				if (endD.before(startD)) {
					Toaster.show("截止日期不能小于开始日期", activity);
					return;
				}
				// Formatting the dates again zero-pads the typed parts, so only yyyy-MM-dd text is
				// put into the query.
				startDate = sdf.format(startD);
				endDate = sdf.format(endD);
			} catch (Exception e) {
				Toaster.show("日期有错误", activity);
				return;
			}
			activity.loadingView.setVisibility(View.VISIBLE);
			activity.loadingLabel.setVisibility(View.VISIBLE);
			// A new table is built on each click, and the old content is removed from resultLayout
			// below.
			TableLayout m_table = new TableLayout(activity);
			Cursor cursor = null;
			String execStr = "select RDate,YDXH,jcdx,YSRL From RLFX where rdate between '" + startDate + "' and '" + endDate + "'";
			try {
				activity.resultLayout.removeAllViews();
				// Table mode hides the summary area; ChartQueryClickListener shows it again.
				if (activity.summaryLayout.getVisibility() == View.VISIBLE) {
					activity.summaryLayout.setVisibility(View.GONE);
				}
				cursor = DbHelper.query(execStr);
				// On an empty result, moveToFirst leaves isAfterLast true, so the loop does not
				// run.
				cursor.moveToFirst();
				// r only marks whether the header row has been added, so a range with no rows
				// shows no header at all.
				int r = 0;
				while (!cursor.isAfterLast()) {
					TableRow tb1;
					if (r == 0) {
						r++;
						tb1 = new TableRow(activity);
						// The header labels follow the select list's column order: date, YDXH,
						// jcdx, YSRL.
						TextView tv1 = new TextView(activity);
						tv1.setTextColor(Color.BLACK);
						tv1.setTextSize(18.0F);
						tv1.setText("记录日期");
						tv1.setPadding(10, 0, 0, 0);
						tb1.addView(tv1);
						TextView tv2 = new TextView(activity);
						tv2.setTextColor(Color.BLACK);
						tv2.setTextSize(18.0F);
						tv2.setText(" 运动  ");
						tv2.setPadding(10, 0, 0, 0);
						tb1.addView(tv2);
						TextView tv3 = new TextView(activity);
						tv3.setTextColor(Color.BLACK);
						tv3.setTextSize(18.0F);
						tv3.setPadding(5, 0, 0, 0);
						tv3.setText("  代谢 ");
						tb1.addView(tv3);
						TextView tv4 = new TextView(activity);
						tv4.setTextColor(Color.BLACK);
						tv4.setTextSize(18.0F);
						tv4.setText("  饮食");
						tv4.setPadding(5, 0, 0, 0);
						tb1.addView(tv4);
						m_table.addView(tb1);
					}
					r++;
					tb1 = new TableRow(activity);
					TextView tv = new TextView(activity);
					tv.setTextColor(Color.BLACK);
					tv.setTextSize(18.0F);
					// Cells take columns 0–3 in select-list order. Each text starts with spaces
					// because data cells get no padding, unlike the header cells.
					tv.setText(" " + cursor.getString(0).toString());
					tb1.addView(tv);
					TextView tvc1 = new TextView(activity);
					tvc1.setTextColor(Color.BLACK);
					tvc1.setTextSize(18.0F);
					tvc1.setText("  " + cursor.getString(1).toString());
					tb1.addView(tvc1);
					TextView tvc2 = new TextView(activity);
					tvc2.setTextColor(Color.BLACK);
					tvc2.setTextSize(18.0F);
					tvc2.setText("  " + cursor.getString(2).toString());
					tb1.addView(tvc2);
					TextView tvc3 = new TextView(activity);
					tvc3.setTextColor(Color.BLACK);
					tvc3.setTextSize(18.0F);
					tvc3.setText("  " + cursor.getString(3).toString());
					tb1.addView(tvc3);
					m_table.addView(tb1);
					cursor.moveToNext();
				}
			} catch (Exception e) {
				// An error inside the loop keeps the rows already added, and that partial table is
				// still shown below.
				Toaster.show("查询出现错误，错误原因：" + e.toString(), activity);
			}
			// The cursor is closed after the try whether or not the query succeeded.
			if (cursor != null) {
				cursor.close();
			}
			// The table is attached even when it is empty or only partly filled.
			activity.resultLayout.addView(m_table);
			activity.loadingView.setVisibility(View.INVISIBLE);
			activity.loadingLabel.setVisibility(View.INVISIBLE);
		}
	}
}
