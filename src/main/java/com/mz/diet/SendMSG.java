/*
 * Lets the user compose a text message. onCreate binds the recipient and body fields, wires the
 * back and send buttons to their listeners, and adds the text passed by the launching intent to
 * the body.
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

public class SendMSG extends Activity {
	/** 接收者 */
	EditText numberField;
	/** 短信内容 */
	EditText messageField;
	
	/** 标题栏返回按钮点击事件 */
	private View.OnClickListener backListener = new SendCancelListener(this);
	
	/** 发送按钮点击事件 */
	private View.OnClickListener sendListener = new SendSmsClickListener(this);
	
	/** 重写Activity创建函数 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sendmsg);
		
		this.numberField = (EditText) findViewById(R.id.edtNO);
		this.messageField = (EditText) findViewById(R.id.edtMsg);
		
		//标题栏返回按钮点击事件
		LinearLayout i = (LinearLayout) findViewById(R.id.iSendMsg);
		((TextView) i.findViewById(R.id.tvMTit)).setText("发送短信");
		((Button) i.findViewById(R.id.btnMHelp)).setVisibility(View.INVISIBLE);
		((Button) i.findViewById(R.id.btnMBack)).setOnClickListener(backListener);
		((Button) findViewById(R.id.btnSend)).setOnClickListener(sendListener);
		
		// The text arrives nested as a Bundle stored under "txt" whose own "txt" entry holds the
		// string; if either is missing, the null value throws and onCreate fails.
		Bundle bundle = this.getIntent().getBundleExtra("txt");
		String txt = bundle.getString("txt").toString();
		// The passed text, which already carries the verification-code label, is appended after
		// any text already in the field.
		this.messageField.append(txt);
		this.messageField.append("");
	}
}
