/*
 * Re-runs the YDXHSet search after every edit of the search box.
 */
package com.mz.diet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.massz.qmddjf.R;

final class SearchTextWatcher2 implements TextWatcher
{
	final YDXHSet activity;
	SearchTextWatcher2(YDXHSet ydxhset)
	{
		super();
		activity = ydxhset;
	}
	@Override
	public final void afterTextChanged(Editable s)
	{
		TextView txtpage=(TextView)activity.findViewById(R.id.txtPage);
		// The page label is reset to "1/9" on every change, including when the box is cleared.
		txtpage.setText("1/9");
		String input=activity.searchInput.getText().toString();
		// Non-empty raw, untrimmed text hides the hint and reloads the list in mode 2. Clearing
		// the box leaves the current list showing.
		if(!input.equals("")){
			activity.hintText.setVisibility(View.GONE);
			activity.loadList(input,2);//search mode
		}
	}
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after)
	{
		
	}
	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count)
	{
		
	}
}
