/*
 * Checks the registration code for the SET screen. If MainWnd.regState already equals the
 * registered value or is a multiple of stateDivisor, it opens ChkAD right away. Otherwise it
 * passes MainWnd.regPassword and MainWnd.regCode to a remote chkCode call and opens ChkAD once the
 * call and the reply check are done.
 */
package com.mz.diet;

import android.content.Intent;
import android.view.View;

import com.mz.calorie.DbHelper;

import a.a.a.h;
import a.a.a.j;
import a.a.b.a_2;

final class CheckCodeClickListener implements View.OnClickListener {
	final SET activity;

	CheckCodeClickListener(SET activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		// 已注册时不再向服务器校验注册码
		if (MainWnd.regState == Integer.valueOf(MainWnd.registeredValue).intValue() || MainWnd.regState % MainWnd.stateDivisor == 0) {
			Intent intent = new Intent(activity, ChkAD.class);
			activity.startActivity(intent);
			return;
		}
		h request = new h("http://www.regservice.example/", "chkCode");
		request.b("pwd", MainWnd.regPassword);
		request.b("code", MainWnd.regCode);
		j envelope = new j();
		envelope.b = request;
		envelope.p = true;
		envelope.b = request;
		a_2 ht = new a_2("http://www.regservice.example/myRegCode.asmx");
		try {
			// A failed call is only printed, and the check of envelope.a_3 below decides whether
			// anything changes.
			ht.a("http://www.regservice.example/chkCode", envelope);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Object result = envelope.a_3;
		if (result instanceof h) {
			String ser_password = ((h) result).a(0).toString();
			// Only a first reply value of "1" runs the SPTxt update, and regState becomes 2 only
			// when DbHelper.execute returns an empty string.
			if (ser_password.equals("1")) {
				String exeStr = "Update SPTxt Set ORDID=2 WHere SPID=3399 And ORDID=1";
				if (DbHelper.execute(exeStr).equals("")) {
					MainWnd.regState = 2;
				}
			}
		}
		Intent intent = new Intent(activity, ChkAD.class);
		activity.startActivity(intent);
	}
}
