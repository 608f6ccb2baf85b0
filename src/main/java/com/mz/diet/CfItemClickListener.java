/*
 * Opens the CFText detail screen for a tapped CFLst row. The row's RowHolder gives the title text
 * and, through the title view's tag, a numeric food id. That id is passed to MainWnd.getCF, and
 * the title, id and resulting array travel in a Bundle under extra "CID".
 */
package com.mz.diet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.mz.calorie.RowHolder;

final class CfItemClickListener implements OnItemClickListener
{
	final CFLst activity;
	CfItemClickListener(CFLst clst)
	{
		super();
		activity = clst;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		RowHolder rh=(RowHolder)view.getTag();
		String title = rh.title.getText().toString();
		String foodId = rh.title.getTag().toString();
		Bundle bundle = new Bundle();
		bundle.putString("tit", title);
		bundle.putString("ID", foodId);
		bundle.putStringArray("arr", MainWnd.getCF(Integer.valueOf(foodId)));
		Intent intent = new Intent(activity, CFText.class);
		intent.putExtra("CID", bundle);
		activity.startActivity(intent);
	}
}
