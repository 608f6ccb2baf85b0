/*
 * Checkbox listener that blanks the amount field of the MealRow whose checkbox matches, once it is
 * unchecked; it keeps no parent reference.
 */
package com.mz.calorie;

import android.widget.CompoundButton;

import java.util.List;

final class UncheckClearListener implements CompoundButton.OnCheckedChangeListener 
{
	private final List items;
	UncheckClearListener(List items) 
	{
	 		this.items = items;
	}
	public void onCheckedChanged(CompoundButton theChkBx, boolean isChecked)
	{
		if(!isChecked)
		{
			// Returns at the first id match; if no row matches, nothing changes.
			for (int z=0;z<items.size();z++)
			{
			    MealRow mr = (MealRow)items.get(z);
            	if (theChkBx.getId()==mr.checkBox.getId())
            	{
            		mr.editText.setText("");
            		return;
            	}
			}
		}
	}
}
