/*
 * Exercise calorie screen: loadActivities turns every YDXX row with Flag 1 into a table row
 * holding the name, a numeric minutes field and a 分钟 label, and keeps each minutes field in items
 * in row order. Each field is tagged with an ActivityItem holding that row's KCAL value and is
 * watched by a CalorieTextWatcher. onCreate binds the buttons, creates items and the table before
 * the first load, fills in today's date, and adds a banner only when regState differs from
 * registeredValue. Any return from a started activity reloads the list.
 */
package com.mz.diet;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.ads.AdView;
import com.google.ads.c;
import com.massz.qmddjf.R;
import com.mz.calorie.Toaster;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YDXH extends Activity {
	private LinearLayout listLayout;
	private TableLayout activityTable;
	EditText yearInput, monthInput, dayInput;
	TextView resultText;
	private AdView adView;
	List items = null;

	private void loadActivities() {
		// Clearing items together with the table keeps items in step with the rows; removing the
		// table from listLayout first lets it be re-added below without still having a parent.
		items.clear();
		listLayout.removeAllViews();
		activityTable.removeAllViews();
		Cursor rst = null;
		try {
			rst = MainWnd
					.getDatabase()
					.rawQuery(
							"select ID,HTNAME,KCAL FROM YDXX Where Flag = 1",
							null);
			rst.moveToFirst();
			while (!rst.isAfterLast()) {
				ActivityItem item = new ActivityItem(this);
				// The KCAL text is parsed before the row's views are made, so a non-number or null
				// value throws, skips to the catch and ends the loop with earlier rows kept.
				item.kcalPerUnit = Float.parseFloat(rst.getString(2));
				TableRow tr = new TableRow(this);
				TextView tv = new TextView(this);
				tv.setTextSize(18);
				tv.setText(rst.getString(1).toString());
				tv.setTextColor(Color.BLACK);

				tr.addView(tv);
				EditText edt = new EditText(this);
				edt.setWidth(100);
				edt.setTag(item);
				edt.setTextSize(18);
				edt.setTextColor(Color.BLACK);
				edt.setInputType(InputType.TYPE_CLASS_NUMBER);
				edt.addTextChangedListener(new CalorieTextWatcher(this));
				tr.addView(edt);
				TextView tv2 = new TextView(this);
				tv2.setText("分钟");
				tv2.setTextSize(18);
				tv2.setTextColor(Color.BLACK);
				tr.addView(tv2);

				activityTable.addView(tr);
				items.add(edt);
				rst.moveToNext();
			}
		} catch (Exception ex) {
			Toaster.show(
					"读取活动项目名称时出现错误，错误原因：" + ex.toString(),
					this);
		}
		// Runs after the catch as well, so rows loaded before a failure still appear.
		listLayout.addView(activityTable);
		if (rst != null)
			rst.close();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads for every request and result code, so the list reflects the current Flag values
		// after any started screen returns.
		loadActivities();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ydxh); // 加载运动消耗热量布局文件
		LinearLayout iYDXH = (LinearLayout) findViewById(R.id.iYDXH);
		TextView tvTit = (TextView) iYDXH.findViewById(R.id.tvMTit);
		// 绑定按钮并指定事件
		Button btnYDXH_Back = (Button) iYDXH.findViewById(R.id.btnMBack);
		btnYDXH_Back.setOnClickListener(this.backClickListener);
		Button btnYDXH_Help = (Button) iYDXH.findViewById(R.id.btnMHelp);
		btnYDXH_Help.setOnClickListener(this.helpClickListener);
		tvTit.setText("运动消耗热量");

		// "保存"按钮单击事件
		Button save = (Button) findViewById(R.id.btnSaveYDXX);
		save.setOnClickListener(saveClickListener);

		// "列表"按钮单击事件
		Button history = (Button) findViewById(R.id.btnYDXXHisList);
		history.setOnClickListener(historyClickListener);

		// "设置"按钮单击事件
		Button settings = (Button) findViewById(R.id.btnSetYDXH);
		settings.setOnClickListener(new OpenSettingsListener(this));

		// 设置当前日期为默认值
		yearInput = (EditText) findViewById(R.id.edtYDXXYear);
		monthInput = (EditText) findViewById(R.id.edtYDXXMonth);
		dayInput = (EditText) findViewById(R.id.edtYDXXDay);
		listLayout = (LinearLayout) findViewById(R.id.llYDXXListCLC);
		resultText = (TextView) findViewById(R.id.txtYDXXRlt);

		// Both must exist before loadActivities, which clears and refills them.
		items = new ArrayList();
		activityTable = new TableLayout(this);

		loadActivities();

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date nowDate = new Date();
		String[] d = formatter.format(nowDate).split("-");
		yearInput.setText(d[0]);
		monthInput.setText(d[1]);
		dayInput.setText(d[2]);

		// 显示广告
		LinearLayout lad = (LinearLayout) findViewById(R.id.lad);
		lad.setVisibility(LinearLayout.GONE);
		// regState is an int, so != unboxes registeredValue and compares the numbers.
		if (MainWnd.regState != Integer.valueOf(MainWnd.registeredValue)) {
			// 创建广告
			try {
				// Any exception from building, adding or requesting the banner is swallowed, so
				// the screen still opens, just without an ad.
				adView = new AdBanner(this, lad);
				lad.addView(adView);
				// 创建广告请求
				c adRe = new c();

				// 请求广告
				adView.a(adRe);
			} catch (Exception e) {
			}
		}
	}

	// "返回"按钮单击事件
	private View.OnClickListener backClickListener = new ConfirmActivityListener(
			this);

	private View.OnClickListener historyClickListener = new OpenActivityListListener(
			this);

	private View.OnClickListener helpClickListener = new ActivityHelpListener(
			this);

	private View.OnClickListener saveClickListener = new SaveCalorieListener(
			this);

	@Override
	public void onDestroy() {
		// adView stays null when regState equals registeredValue or the AdBanner constructor
		// threw.
		if (adView != null)
			adView.a();
		this.items.clear();
		items = null;
		activityTable.removeAllViews();
		activityTable = null;
		super.onDestroy();
	}

}
