/*
 * Activity-record search screen that binds the back and query buttons, hides the help button,
 * fills both the start and end date fields with today's date and hides the result area. The fields
 * are package-visible, so same-package listeners such as DateQueryListener, built with this
 * activity, can reach them.
 */
package com.mz.diet;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.massz.qmddjf.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class YDXHList extends Activity {
	LinearLayout searchLayout, resultLayout;
	TableLayout resultTable;
	EditText startYearInput, startMonthInput, startDayInput;
	EditText endYearInput, endMonthInput, endDayInput;
	TextView resultText, calSumText;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ydxhlist); // 加载活动记录布局文件
		LinearLayout iYDXHList = (LinearLayout) findViewById(R.id.iYDXHList);
		LinearLayout iDate = (LinearLayout)findViewById(R.id.iYDDATE);
		
		TextView tvTit = (TextView) iYDXHList.findViewById(R.id.tvMTit);
		//绑定按钮并指定事件
		Button btnYDXHList_Back =(Button)iYDXHList.findViewById(R.id.btnMBack);
		btnYDXHList_Back.setOnClickListener(this.backClickListener);
		Button btnYDXHList_Help =(Button)iYDXHList.findViewById(R.id.btnMHelp);
		tvTit.setText("活动记录");
		btnYDXHList_Help.setVisibility(View.INVISIBLE);
		
		//为查询按钮绑定单击事件监听器
		Button btnSrc = (Button)findViewById(R.id.btnSrcYDList);
		btnSrc.setOnClickListener(this.searchClickListener);
		
		// The result table is created once per screen and reused; onDestroy empties it and drops
		// the reference.
		resultTable = new TableLayout(this);
		
		// Looking these up inside the iYDDATE block, not the whole window, picks that block's
		// start fields (edtYear, edtMonth, edtDay) and end fields (edtYear1, edtMonth1, edtDay1).
		startYearInput = (EditText)iDate.findViewById(R.id.edtYear);
		startMonthInput = (EditText)iDate.findViewById(R.id.edtMonth);
		startDayInput = (EditText)iDate.findViewById(R.id.edtDay);
		endYearInput = (EditText)iDate.findViewById(R.id.edtYear1);
		endMonthInput = (EditText)iDate.findViewById(R.id.edtMonth1);
		endDayInput = (EditText)iDate.findViewById(R.id.edtDay1);	
		resultText = (TextView)findViewById(R.id.txtSrcYDRLT);
		
		//显示今天的日期
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date nowDate = new Date();
		// The pattern pads month and day to two digits, and both ends receive the same three
		// values, so the default range is today alone.
		String[] d = formatter.format(nowDate).split("-");
		startYearInput.setText(d[0]);
		startMonthInput.setText(d[1]);
		startDayInput.setText(d[2]);
		endYearInput.setText(d[0]);
		endMonthInput.setText(d[1]);
		endDayInput.setText(d[2]);
		
		searchLayout = (LinearLayout)findViewById(R.id.llYDListSRC);
		resultLayout = (LinearLayout)findViewById(R.id.llSrcYDRlt);
		resultLayout.setVisibility(LinearLayout.GONE);
		calSumText = (TextView)findViewById(R.id.txtYDXXListKCalSum);
	}
	
	@Override
	public void onDestroy() {
		// super.onDestroy runs first; the table is then emptied and dropped, and the result layout
		// emptied, so neither keeps child views.
		super.onDestroy();
		this.resultTable.removeAllViews();
		this.resultTable = null;
		this.resultLayout.removeAllViews();
	}
	
	//为查询按钮绑定单击事件监听器 
	private View.OnClickListener searchClickListener = new DateQueryListener(this);	
	
	//为“返回”按钮绑定单击事件监听器 
	private View.OnClickListener backClickListener = new CancelListener(this);
}
