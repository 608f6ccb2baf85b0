/*
 * Click handler for the YDXHSet screen that opens the AddHT activity, using the stored activity as
 * the launching context.
 */
package com.mz.diet;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class AddHtListener implements OnClickListener
{
	final YDXHSet activity;
	AddHtListener(YDXHSet ydxhset)
	{
		super();
		activity = ydxhset;
	}

	@Override
	public final void onClick(View v)
	{
		activity.startActivity(new Intent(activity, AddHT.class));
	}
}
