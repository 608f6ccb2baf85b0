/*
 * Live search for SPInfo: after each edit, it reloads the first page of recipes that match the
 * name box in the current category and rebinds the list.
 */
package com.mz.diet;

import android.text.Editable;
import android.text.TextWatcher;

import com.mz.calorie.FoodListAdapter;

//搜索编辑框改变项时
final class SearchTextWatcher implements TextWatcher {
	final SPInfo host;

	SearchTextWatcher(SPInfo host) {
		this.host = host;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The query text is read from nameEdit, not from the Editable that was passed in.
		host.items = host.loadRecipes(host.nameEdit.getText().toString().trim(),1, 2,
				host.currentCategory);
		host.listView.setAdapter(new FoodListAdapter(host, host.items));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
