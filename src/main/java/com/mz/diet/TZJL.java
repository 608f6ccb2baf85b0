package com.mz.diet;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.massz.qmddjf.R;
import com.mz.calorie.DbHelper;
import com.mz.calorie.Toaster;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TZJL extends Activity {
	private LinearLayout recordLayout;
	private Button cmdClose;
	private TextView txtRecentTi, txtMore;
	LinearLayout queryLayout;
	private TableLayout tab;
	EditText yearInput, monthInput, dayInput;

	public final void refresh(String topCount) {
		// 所有查询操作可能用到的变量
		Cursor rst = null; // 用于存储查询结果
		// Both containers are cleared first because the same table object is re-added to
		// recordLayout at the end of every call; adding it while it still has a parent would throw.
		tab.removeAllViews();
		recordLayout.removeAllViews();
		// rowCount is the number of rendered rows, so the heading reflects what was actually shown,
		// not the limit that was asked for.
		int rowCount = 0;
		try {
			// 1.准备并执行SQL语句
			String SQL = "select ID,TZ,Flag,RDate from TZ Order By RDate desc limit "
					+ topCount;
			// topCount is appended to the SQL text unchanged, so it must be a plain integer string
			// such as "10".
			rst = DbHelper.query(SQL);
			// 2.将光标移动到第一条记录
			rst.moveToFirst();
			// 3.显示查询结果
			if (rst.getCount() > 0)
				// 3.1遍历查询结果
				while (!rst.isAfterLast()) {
					// 3.2创建表格行
					TableRow tr = new TableRow(this);
					// 3.3创建单元格
					TextView dateText = new TextView(this); // 记录日期
					TextView weightText = new TextView(this); // 体重（Kg）
					TextView flagText = new TextView(this); // 备注
					// Column 3 is RDate; with "desc" ordering the newest record appears in the top
					// row.
					String date = rst.getString(3).toString();
					dateText.setText(date + "      ");
					dateText.setTextSize(18);
					dateText.setTextColor(Color.BLACK);
					weightText.setTextSize(18);
					weightText.setTextColor(Color.BLACK);
					weightText.setText(rst.getString(1).toString() + "Kg        ");
					flagText.setText(rst.getString(2).toString());
					flagText.setTextSize(18);
					flagText.setTextColor(Color.BLACK);
					// 3.4将单元格添加到行
					tr.addView(dateText);
					tr.addView(weightText);
					tr.addView(flagText);
					// 3.5将行添加到表格
					tab.addView(tr);
					rowCount++;
					// 3.6遍历下一条记录
					rst.moveToNext(); // 将光标移动到下一条记录
				}
		} catch (Exception ex) {
			// Any failure, including a null column value, ends the loop early; rows already added
			// stay visible and rowCount keeps their number.
			Toaster.show("查询出现错误，原因：" + ex.toString(), TZJL.this);
		} finally {
			// The cursor is closed in finally so it is released whether or not the query or row
			// building failed.
			if (rst != null)
				rst.close();
		}

		// rowCount is 0 both for an empty table and for a query that failed before its first row.
		if (rowCount == 0)
			txtRecentTi.setText("暂无体重记录");
		else
			txtRecentTi.setText("最近" + String.valueOf(rowCount) + "次体重记录");

		// 4.将表格显示在布局
		recordLayout.addView(tab);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tzjl); // 加载体重记录布局文件
		LinearLayout iTZJL = (LinearLayout) findViewById(R.id.iTZJL);
		// The table is created before refresh runs at the end of onCreate, which needs it.
		tab = new TableLayout(this);
		// 绑定按钮并指定事件
		TextView tvTit = (TextView) iTZJL.findViewById(R.id.tvMTit);
		Button btnTZJL_Back = (Button) iTZJL.findViewById(R.id.btnMBack);
		btnTZJL_Back.setOnClickListener(this.backClickListener); // 为“返回”按钮绑定单击事件监听器
		Button btnTZJL_Help = (Button) iTZJL.findViewById(R.id.btnMHelp);
		btnTZJL_Help.setOnClickListener(this.helpClickListener); // 为“帮助”按钮绑定单击事件监听器
		tvTit.setText("体重记录");
		// 为关闭体重记录按钮注册单击响应函数
		cmdClose = (Button) findViewById(R.id.btnTZClose); // 绑定
		cmdClose.setOnClickListener(new HideChartListener(this)); // 注册

		// 初始化界面
		yearInput = (EditText) findViewById(R.id.edtYear); // 日期的年
		monthInput = (EditText) findViewById(R.id.edtMonth); // 日期的月
		dayInput = (EditText) findViewById(R.id.edtDay); // 日期的日
		txtRecentTi = (TextView) findViewById(R.id.txtLsterTimes);
		txtMore = (TextView) findViewById(R.id.txtGD);
		txtMore.setOnClickListener(new ShowChartListener(this)); // 注册

		// 显示今日日期
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date nowDate = new Date();
		// The "yyyy-MM-dd" pattern always yields three parts with zero-padded month and day, e.g.
		// "2024-03-05" gives "2024", "03", "05".
		String[] d = formatter.format(nowDate).split("-");
		yearInput.setText(d[0]); // 显示年月日
		monthInput.setText(d[1]);
		dayInput.setText(d[2]);

		// 为“保存体重记录”按钮绑定单击事件监听器
		Button btnSaveTZ = (Button) findViewById(R.id.btnSaveTZ);
		btnSaveTZ.setOnClickListener(this.saveClickListener);
		// 绑定“查询”按钮
		Button btnTZ = (Button) findViewById(R.id.btnTZSrc);
		btnTZ.setOnClickListener(sourceClickListener);
		recordLayout = (LinearLayout) findViewById(R.id.llTZLst);
		queryLayout = (LinearLayout) findViewById(R.id.lsrcTZ);
		// The lsrcTZ layout starts hidden.
		queryLayout.setVisibility(LinearLayout.GONE);
		// recordLayout and txtRecentTi must be bound before this first refresh.
		refresh("10"); // 显示最近10次体重记录（默认）
	}

	private View.OnClickListener sourceClickListener = new QueryTimesClickListener(
			this);

	private View.OnClickListener backClickListener = new CloseInputClickListener(
			this);

	private View.OnClickListener saveClickListener = new SaveWeightListener(
			this);
	private View.OnClickListener helpClickListener = new WeightHelpListener(
			this);

	@Override
	public void onDestroy() {
		super.onDestroy();
		// tab is set to null after this, so refresh must not run once the activity is destroyed.
		this.tab.removeAllViews();
		this.tab = null;
		recordLayout.removeAllViews();
	}
}
