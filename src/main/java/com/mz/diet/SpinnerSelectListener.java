/*
 * Keeps SPMake.category in step with the spinner. Each selection stores the text of the adapter's
 * item, which saving and updating a recipe then use as SPCLS.
 */
package com.mz.diet;

import android.view.View;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

//Spinner选择
final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
	final SPMake host;    
 
	private final SpinnerAdapter adapter;

	SpinnerSelectListener(SPMake host,SpinnerAdapter adapter) {
		this.host = host;
		this.adapter = adapter;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		
		host.category = adapter.getItem(position).toString();
	}

	/**
	 * When nothing is selected, the last category stays in place.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
