/*
 * Deletes a YDXX record from the YDXHSet list. The clicked view's tag must split on "/" into
 * exactly two parts; the first part is the row id.
 */
package com.mz.diet;

import android.view.View;
import android.view.View.OnClickListener;

import com.mz.calorie.DbHelper;
import com.mz.calorie.Toaster;

final class DeleteListener implements OnClickListener
{
	final YDXHSet activity;
	
	DeleteListener(YDXHSet ydxhset)
	{
		super();
		this.activity = ydxhset;
	}

	@Override
	public final void onClick(View v)
	{
		String params[] = v.getTag().toString().split("/");
		if(params!=null && params.length == 2){
			String ret =DbHelper.execute("Delete From YDXX Where ID=" + params[0]);
			if(ret.equals("")){
				String s[]=activity.pageText.getText().toString().split("/");
				// On success, the list reloads the current page number taken from the "page/total"
				// label, in mode 1.
				activity.loadList(s[0], 1);
				Toaster.showMessage("删除成功",activity);
			}
			else
				Toaster.showMessage("删除失败",activity);
		}
	}
}
