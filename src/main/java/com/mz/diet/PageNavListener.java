/*
 * Moves the YDXHSet list one page back or forward. pageText holds "page/total", and the button's
 * Integer tag gives the direction.
 */
package com.mz.diet;

import android.view.View;

final class PageNavListener implements View.OnClickListener
{
	final YDXHSet activity;
	PageNavListener(YDXHSet ydxhset)
	{
		super();
		activity = ydxhset;
	}

	@Override
	public final void onClick(View v)
	{
		int direction = (Integer) v.getTag();
		String[] pageParts = activity.pageText.getText().toString().split("/");
		int page = Integer.valueOf(pageParts[0]);
		int pageCount = Integer.valueOf(pageParts[1]);
		
		// Example: at "3/9", going back loads page 2 and shows "2/9". At "1/9", going back does
		// nothing.
		if(direction==1){//up
			if((page-1) > 0){
				activity.loadList(String.valueOf(page-1),1);
				activity.pageText.setText((page-1) + "/" + pageParts[1]);
			}
		}else{//down
			// Example: at "9/9", going forward does nothing, because 10 exceeds the page count.
			if((page+1) <= pageCount){
				activity.loadList(String.valueOf(page+1),1);
				activity.pageText.setText((page+1) + "/" + pageParts[1]);
			}
		}
	}
}
