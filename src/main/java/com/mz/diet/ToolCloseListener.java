/*
 * Exits the STool screen by finishing it with result code 1 for the caller.
 */
package com.mz.diet;

import android.view.View;

//退出
final class ToolCloseListener implements View.OnClickListener {
	final STool host;

	ToolCloseListener(STool host) {
		this.host = host;
	}

	@Override
	public void onClick(View view) {
		host.setResult(1);
		host.finish();
	}
}
