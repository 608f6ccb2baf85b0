/*
 * Click handler that only finishes its AddHT screen, without setting a result code.
 */
package com.mz.diet;

import android.view.View;

final class FinishClickListener2 implements View.OnClickListener {
	final AddHT activity;

	FinishClickListener2(AddHT activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
