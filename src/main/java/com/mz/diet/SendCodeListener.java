/*
 * Opens SendMSG with a Bundle under extra "txt". Its "txt" string is the "验证码：" label followed by
 * the text in ChkAD's code field.
 */
package com.mz.diet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

final class SendCodeListener implements OnClickListener
{
	final ChkAD activity;
	
	SendCodeListener(ChkAD chkad)
	{
		super();
		this.activity=chkad;
	}

	@Override
	public final void onClick(View v)
	{
		Bundle bundle = new Bundle();
		bundle.putString("txt", (new StringBuilder("验证码：")).append(activity.codeEdit.getText().toString()).toString());
		Intent intent = new Intent(activity, SendMSG.class);
		intent.putExtra("txt", bundle);
		activity.startActivity(intent);
	}
}
