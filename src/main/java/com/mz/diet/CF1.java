/*
 * Hosts the food category list inside a titled screen: it sets the header title, hooks the back
 * button to CancelCf1Listener, hides help, then starts CF as an embedded child activity and places
 * its window's decor view into the CCF container.
 */
package com.mz.diet;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.massz.qmddjf.R;

public class CF1 extends ActivityGroup{
	 @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.cf1);
        LinearLayout mh=(LinearLayout)this.findViewById(R.id.iCF);
        ((TextView)mh.findViewById(R.id.tvMTit)).setText("食物营养成分");
        ((Button)mh.findViewById(R.id.btnMBack)).setOnClickListener(backListener);
        Button btn=(Button) mh.findViewById(R.id.btnMHelp);
        btn.setVisibility(View.INVISIBLE);
        // Any exception while starting or embedding CF is caught and dropped, so onCreate still
        // returns normally.
        try{
        	Intent it=new Intent(this,CF.class);
	        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        // Starting CF under the fixed id "subActivity" through the local activity manager
	        // keeps it owned by this group; with CLEAR_TOP an existing instance under that id is
	        // restarted instead of reused.
	        Window window=getLocalActivityManager().startActivity("subActivity",it);
	        LinearLayout ly=(LinearLayout)this.findViewById(R.id.CCF);
	        if (ly!=null) {
				// Any child of CCF is replaced by the view; an empty container gets it too.
				if (ly.getChildCount()>0) {
					ly.removeAllViews();
				}
				ly.addView(window.getDecorView(), ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.FILL_PARENT);
			}
        }catch (Exception e) {
		}
        
        
	 }
	 private View.OnClickListener backListener=new CancelCf1Listener(this);
}
