/*
 * Saves a checkbox toggle on the YDXHSet list. The checkbox tag holds a YDXX row id, and the
 * checked state becomes Flag=1 or Flag=0 for that row.
 */
package com.mz.diet;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;

import com.mz.calorie.DbHelper;
import com.mz.calorie.Toaster;

final class CheckFlagListener implements OnClickListener
{
	final YDXHSet activity;
	
	CheckFlagListener(YDXHSet ydxhset)
	{
		super();
		this.activity = ydxhset;
	}

	@Override
	public final void onClick(View v)
	{
		CheckBox chk=(CheckBox)v;
		String id = chk.getTag().toString();
		String s;
		if(chk.isChecked())
			s = "Update YDXX Set Flag=1 Where ID=" + id;
		else
			s = "Update YDXX Set Flag=0 Where ID=" + id;
		// The keyboard is hidden before the update runs.
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
		String ret=DbHelper.execute(s);
		// An empty string from DbHelper means success, so only a non-empty message is shown.
		if(!ret.equals(""))
			Toaster.showMessage(ret,activity);
	}
}
