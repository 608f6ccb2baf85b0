/*
 * When a row's checkbox is unchecked, clears the amount field of the MealRow whose checkbox has
 * the same id; checking it again changes nothing.
 */
package com.mz.calorie;

import android.widget.CompoundButton;

import java.util.List;

final class RowCheckListener implements CompoundButton.OnCheckedChangeListener 
{
	final AddRowClickListener parent;
	private final List items;
	RowCheckListener(AddRowClickListener parent, List items)
	{
		this.parent = parent;
	 	this.items = items;
	}
	
	public void onCheckedChanged(CompoundButton theChkBx, boolean isChecked)
	{
		if(!isChecked)
		{
            // The search stops at the first match, and each checkbox id is its row's food id plus
            // 10000, while AddRowClickListener refuses duplicate foods.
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
