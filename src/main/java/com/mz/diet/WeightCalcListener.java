/*
 * Rescales the nutrient figures on the CFText screen to a weight typed in edtNet. Each non-empty
 * view in txts carries a Float per-unit factor as its tag. Its text is rebuilt from the matching
 * nutrientLabels prefix and suffix around the amount, shown to one decimal place.
 */
package com.mz.diet;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.massz.qmddjf.R;
import com.mz.calorie.Toaster;

final class WeightCalcListener implements OnClickListener
{
	final CFText activity;
	WeightCalcListener(CFText cftext)
	{
		super();
		activity = cftext;//CFText
	}

	@Override
	public final void onClick(View v)
	{
		EditText edtNet=(EditText)activity.findViewById(R.id.edtNet);
		float weight;
		try{
			weight=Float.valueOf(edtNet.getText().toString());
			// Zero passes this check and sets every amount to 0.0. Non-numeric input is caught by
			// the exception handler below.
			if(weight<0)
			{
				Toaster.showMessage("输入数值错误，重量只能为大于0以上的数据。", activity);
				return;
			}
			else{
				int len=activity.txts.length;
				for(int i = 0; i < len; i++){
					
					if(!activity.txts[i].getText().toString().equals("")){
						// Example: a weight of 150 with a factor of 0.2 gives 30.0.
						float amount = weight * (Float) activity.txts[i].getTag();
						
						activity.txts[i].setText(activity.nutrientLabels[i][0] + String.format("%.1f",amount) + activity.nutrientLabels[i][1]);
					}
				}
			}
		}catch(Exception ex){
			Toaster.showMessage("输入数值错误，重量只能为大于0以上的数据。",activity);
		}
	}
}
