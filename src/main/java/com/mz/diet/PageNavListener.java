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
		int i = (Integer) v.getTag();
		String as[] = activity.pageText.getText().toString().split("/");
		int j = Integer.valueOf(as[0]);
		int k = Integer.valueOf(as[1]);
		
		if(i==1){//up
			if((j-1) > 0){
				activity.loadList(String.valueOf(j-1),1);
				activity.pageText.setText((j-1) + "/" + as[1]);
			}
		}else{//down
			if((j+1) <= k){
				activity.loadList(String.valueOf(j+1),1);
				activity.pageText.setText((j+1) + "/" + as[1]);
			}
		}
	}
}
