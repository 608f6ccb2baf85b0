/*
 * Closes the SendMSG screen with RESULT_CANCELED, so the caller sees it as cancelled.
 */
package com.mz.diet;

import android.app.Activity;
import android.view.View;

//取消
final class SendCancelListener implements View.OnClickListener {
	final SendMSG host;
	
	SendCancelListener(SendMSG host){
		this.host=host;
	}

	@Override
	public void onClick(View view) {
		host.setResult(Activity.RESULT_CANCELED);
		host.finish();
	}
}
