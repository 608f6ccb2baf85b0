/*
 * Long-press handler for SPInfo that returns false, so the event is not consumed.
 */
package com.mz.diet;

import android.view.View;

final class LongClickListener implements View.OnLongClickListener {
	final SPInfo host;

	LongClickListener(SPInfo host) {
		this.host = host;
	}

	@Override
	public boolean onLongClick(View v) {
		return false;
	}
}
