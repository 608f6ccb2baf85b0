/*
 * Text watcher that, after every edit, recomputes the total through FoodSearcher.updateTotal,
 * using the shared row list and the total view given at construction.
 */
package com.mz.calorie;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.List;

final class RecalcWatcher implements TextWatcher 
{
	private final List items;
	private final TextView view;
	
	RecalcWatcher(List items, TextView view)
	{
		this.items = items;
		this.view = view;
	}
	//s为文本框变化后的内容，可以通过s.toString()获得相应String值
	public void afterTextChanged(Editable s)
	{
		// This runs after the change is applied, so the new text is already in place; s itself is
		// not used.
		FoodSearcher.updateTotal(items, view);    																																			
	}
	public void beforeTextChanged(CharSequence s, int start, int count,int after) 
	{
		
	}
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		
	}
}
