/*
 * Shows one food's nutrient table: onCreate binds 27 TextViews in nutrientLabels order, fills each
 * with label, value and unit from the "arr" string array in the "CID" Bundle, and shows element 28
 * as the food name. Each view's tag then holds its value divided by 100 as a Float, or 0f for a
 * null or empty value. A calculate button and a close button are wired to listener objects given
 * this activity.
 */
package com.mz.diet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.massz.qmddjf.R;

public class CFText extends Activity {

	/**
	 * There are 27 slots, one per row of nutrientLabels, in the same order as the values in the
	 * "arr" extra.
	 */
	TextView[] txts=new TextView[27];
	/**
	 * Each row is {label, unit}, and row i is shown with sts[i] between them, e.g. row 1 with
	 * "350" gives "热量千卡    350KCal".
	 */
	String[][] nutrientLabels={{"可食部分    ","克"},{"热量千卡    ","KCal"},{"热量千焦    ","KJ"},{"蛋白质          ","克"},{"脂肪              ","克"},
			{"碳水化合物    ","克"},{"膳食纤维      ","克"},{"胆固醇          ","克"},{"维生素A    ","毫克"},
			{"胡萝卜素    ","微克"},{"视黄醇       ","微克"},{"硫胺素(B1)    ","毫克"},{"核黄素(B2)    ","毫克"},
			{"尼克酸(B3)    ","毫克"},{"维生素B12    ","毫克"},{"维生素C    ","毫克"},{"维生素E    ","毫克"},
			{"钾(K)     ","毫克"},{"钠(Na)    ","毫克"},{"镁(Mg)    ","毫克"},{"锰(Mn)    ","毫克"},{"磷(P)     ","毫克"},
			{"钙(Ca)    ","毫克"},{"铁(Fe)    ","毫克"},{"铜(Cu)    ","毫克"},{"锌(Zn)    ","毫克"},{"硒(Se)    ","微克"}};
	 @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.cftext);
        LinearLayout mh=(LinearLayout)this.findViewById(R.id.iCFText);
        TextView tit=(TextView)mh.findViewById(R.id.tvMTit1);
        TextView fdname=(TextView)this.findViewById(R.id.fdtitle);
        Button btn=(Button)mh.findViewById(R.id.btnMClose);
        btn.setOnClickListener(closeListener);
        txts[0]=(TextView)this.findViewById(R.id.KSBF12);
        txts[1]=(TextView)this.findViewById(R.id.KCAL12);
        txts[2]=(TextView)this.findViewById(R.id.KJ12);
        txts[3]=(TextView)this.findViewById(R.id.PRO12);
        txts[4]=(TextView)this.findViewById(R.id.FAT12);
        txts[5]=(TextView)this.findViewById(R.id.CHO12);
        txts[6]=(TextView)this.findViewById(R.id.SSQW12);
        txts[7]=(TextView)this.findViewById(R.id.DGC12);
        txts[8]=(TextView)this.findViewById(R.id.VA12);
        txts[9]=(TextView)this.findViewById(R.id.HLBS12);
        txts[10]=(TextView)this.findViewById(R.id.SHC12);
        txts[11]=(TextView)this.findViewById(R.id.LAS12);
        txts[12]=(TextView)this.findViewById(R.id.HHS12);
        txts[13]=(TextView)this.findViewById(R.id.NKS12);
        txts[14]=(TextView)this.findViewById(R.id.VB1212);
        txts[15]=(TextView)this.findViewById(R.id.VC12);
        txts[16]=(TextView)this.findViewById(R.id.VE12);
        txts[17]=(TextView)this.findViewById(R.id.K12);
        txts[18]=(TextView)this.findViewById(R.id.NA12);
        txts[19]=(TextView)this.findViewById(R.id.Mg12);
        txts[20]=(TextView)this.findViewById(R.id.Mn12);
        txts[21]=(TextView)this.findViewById(R.id.P12);
        txts[22]=(TextView)this.findViewById(R.id.Ca12);
        txts[23]=(TextView)this.findViewById(R.id.Fe12);
        txts[24]=(TextView)this.findViewById(R.id.CU12);
        txts[25]=(TextView)this.findViewById(R.id.ZN12);
        txts[26]=(TextView)this.findViewById(R.id.Se12);
        Button cic=(Button)this.findViewById(R.id.btnCalculate);
        cic.setOnClickListener(calculateListener);
        Intent it=this.getIntent();
        Bundle ds=it.getBundleExtra("CID");
        String[] sts=ds.getStringArray("arr");
        // The array must hold at least 29 entries, since the food name is read from index 28 while
        // the values use indices 0 to 26.
        String fdn=sts[28];
        tit.setText("食物营养成分");
        btn.setText("关闭");
        for (int i=0;i<txts.length;i++) {
        	String st=nutrientLabels[i][0]+sts[i]+nutrientLabels[i][1];
        	txts[i].setText(st);
        }
        fdname.setText(fdn);
        // tag holds the per-gram value (data is per 100 g)
        for (int i = 0; i < txts.length; i++) {
			if (sts[i]!=null) {
				String s1=sts[i];
				if (!s1.equals("")) {
					// Any non-empty entry must parse as a float or Float.valueOf throws; e.g.
					// "350" gives a tag of 3.5f.
					float d=Float.valueOf(s1);
					txts[i].setTag(d/100);
				}else {txts[i].setTag(0f);}
			}else {txts[i].setTag(0f);}
		}    
	 }
	 
	/**
	 * Both listeners are created with the activity during construction, before onCreate attaches
	 * them to the buttons.
	 */
	private View.OnClickListener closeListener=new CloseCfTextListener(this);
	private View.OnClickListener calculateListener=new WeightCalcListener(this);
	
}
