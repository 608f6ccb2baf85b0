/*
 * Text watcher with the same effect as RecalcWatcher: after each change, the total view is
 * refreshed from the shared row list.
 */
package com.mz.calorie;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.List;

final class RecalcWatcherAlt implements TextWatcher 
{
	private final List items;
	private final TextView view;
	
	RecalcWatcherAlt(List items, TextView view)
	{
		this.items = items;
		this.view = view;
	}

	public void afterTextChanged(Editable s) 
	{
		// Ignores s and passes the whole row list to updateTotal.
		FoodSearcher.updateTotal(items, view);    			
	}

	public void beforeTextChanged(CharSequence s, int start, int count,int after) 
	{
			
	}

	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		
	}
}
