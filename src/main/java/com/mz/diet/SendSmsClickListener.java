/*
 * Sends the message field's text as one SMS to the trimmed number, refusing an empty number with a
 * prompt.
 */
package com.mz.diet;

import android.telephony.SmsManager;
import android.view.View;

import com.mz.calorie.Toaster;

//发送短信
final class SendSmsClickListener implements View.OnClickListener {
	final SendMSG activity;

	SendSmsClickListener(SendMSG activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		String number = activity.numberField.getText().toString().trim();
		if (number.equals("")) {
			Toaster.show("请输入接收号码", activity);
			return;
		}
		// No sent or delivery intents are passed, so the toast only means the message was handed
		// to SmsManager.
		SmsManager.getDefault().sendTextMessage(number, null, activity.messageField.getText().toString(), null, null);
		Toaster.show("短信已发送", activity);
	}
}
