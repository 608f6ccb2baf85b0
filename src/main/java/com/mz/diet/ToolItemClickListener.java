/*
 * Launches a tool from STool's list. The ToolHolder name tag chooses RLCK for 1 or TZZS for 2, and
 * the activity is started for a result with request code 0.
 */
package com.mz.diet;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.mz.calorie.ToolHolder;

//点击子项
final class ToolItemClickListener implements AdapterView.OnItemClickListener{
	final STool host;
	ToolItemClickListener(STool host){
		this.host=host;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ToolHolder hdr = (ToolHolder) ((RelativeLayout) view).getTag();
		Intent intent=null;
		// The tag must hold an integer string; for example, "2" opens TZZS.
		switch (Integer.parseInt(hdr.name.getTag().toString())) {
		case 1:
			//热量计算
			intent=new Intent(host, RLCK.class);
			break;
		case 2:
			//BMI
			intent=new Intent(host, TZZS.class);
			break;
		}
		host.startActivityForResult(intent, 0);
	}
}
