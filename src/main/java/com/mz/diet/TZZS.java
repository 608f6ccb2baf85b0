/*
 * Body-index screen that binds the shared header's back and help buttons and the calculate button
 * to listener objects built with this activity, then prefills the three input fields from
 * DbHelper.getUserInfo().
 */
package com.mz.diet;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.massz.qmddjf.R;
import com.mz.calorie.DbHelper;

public class TZZS extends Activity {
	EditText txtAge, txtSG, txtTZ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tzzs); // 加载体质指数布局文件

		LinearLayout iTZZS = (LinearLayout) findViewById(R.id.iTZZS);

		TextView tvTit = (TextView) iTZZS.findViewById(R.id.tvMTit);
		Button btnTZZS_Back = (Button) iTZZS.findViewById(R.id.btnMBack);
		// The listener fields are initialized when the activity object is constructed, so they
		// already exist when onCreate binds them here.
		btnTZZS_Back.setOnClickListener(this.backClickListener); // 为“返回”按钮绑定单击事件监听器
		Button btnTZZS_Help = (Button) iTZZS.findViewById(R.id.btnMHelp);
		btnTZZS_Help.setOnClickListener(this.helpClickListener); // 为“帮助”按钮绑定单击事件监听器
		tvTit.setText("体质指数计算");

		txtAge = (EditText) findViewById(R.id.edtTZAge);
		txtSG = (EditText) findViewById(R.id.edtTZSG);
		txtTZ = (EditText) findViewById(R.id.edtTZTZ);

		// 为计算按钮绑定单击事件监听器
		Button calcButton = (Button) findViewById(R.id.btnTZJS);
		calcButton.setOnClickListener(calcClickListener);

		// 获取用户参数
		String[] strUP = DbHelper.getUserInfo(); // 获取此人的年龄、体重和身高
		// The getUserInfo array is read at index 1 for age, 2 for txtTZ and 3 for txtSG; index 0
		// is not used here.
		txtAge.setText(strUP[1]);
		txtTZ.setText(strUP[2]);
		txtSG.setText(strUP[3]);
	}

	// 为计算按钮注册单击事件监听器
	private View.OnClickListener calcClickListener = new CalcBodyListener(this);
	private View.OnClickListener helpClickListener = new BodyQualityHelpListener(
			this);
	// 为返回按钮定义单击监听器
	private View.OnClickListener backClickListener = new CloseCalcListener(this);
}
