package com.mz.diet;

import android.view.View;
import android.widget.Button;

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
		int i = ((Integer)(Integer)((Button)v).getTag()).intValue();
		String as[] = activity.pageText.getText().toString().split("/");
		int j = Integer.valueOf(as[0]);
		int k = Integer.valueOf(as[1]);
		
		if(i==1){//up
			if((j-1) > 0){
				activity.loadList(String.valueOf(j-1),1);
				activity.pageText.setText((new StringBuilder(String.valueOf(String.valueOf(j-1)))).append("/").append(as[1]).toString());
			}
		}else{//down
			if((j+1) <= k){
				activity.loadList(String.valueOf(j+1),1);
				activity.pageText.setText((new StringBuilder(String.valueOf(String.valueOf(j+1)))).append("/").append(as[1]).toString());
			}
		}
	}
}
