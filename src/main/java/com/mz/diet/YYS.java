/*
 * Daily nutrient reference screen that loads two native libraries once per class and reads the
 * SEX, AGE, TZ, SG, HT and CLS extras from the Intent, with defaults. It asks the native getYYSCK
 * for an array of nutrient strings and sYYSRLCK for a calorie figure, then writes them with units
 * into the 18 text views.
 */
package com.mz.diet;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.massz.qmddjf.R;

public class YYS extends Activity {
	private TextView kcalText, proteinText, fatText, carbText, vitaminAText,
			thiamineText, riboflavinText, vitaminCText, vitaminEText,
			potassiumText, sodiumText, magnesiumText, phosphorusText,
			calciumText, ironText, zincText, copperText, seleniumText;

	static {
		// Loading happens during class initialization, before any instance exists, so the native
		// methods below can bind; a missing library makes the class load fail with
		// UnsatisfiedLinkError.
		System.loadLibrary("yyscklib");
		System.loadLibrary("rlcklib");
	}

	private native float sYYSRLCK(int L, int Age, int TZ, int SG, int HT,
			int CLS);

	private native String[] getYYSCK(int L, int Age, int TZ, int SG, int HT);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yys); // 加载营养素参考布局文件
		LinearLayout iYYS = (LinearLayout) findViewById(R.id.iYYS);
		TextView tvTit = (TextView) iYYS.findViewById(R.id.tvMTit1);
		Button btnClose = (Button) iYYS.findViewById(R.id.btnMClose);
		btnClose.setOnClickListener(new CloseListener(this));

		tvTit.setText("每日营养素参考");

		kcalText = (TextView) findViewById(R.id.yysckKCAL);
		proteinText = (TextView) findViewById(R.id.yysckPRO);
		fatText = (TextView) findViewById(R.id.yysckFAT);
		carbText = (TextView) findViewById(R.id.yysckCHO);
		vitaminAText = (TextView) findViewById(R.id.yysckVA);
		thiamineText = (TextView) findViewById(R.id.yysckLAS);
		riboflavinText = (TextView) findViewById(R.id.yysckHHS);
		vitaminCText = (TextView) findViewById(R.id.yysckVC);
		vitaminEText = (TextView) findViewById(R.id.yysckVE);
		potassiumText = (TextView) findViewById(R.id.yysckK);
		sodiumText = (TextView) findViewById(R.id.yysckNA);
		magnesiumText = (TextView) findViewById(R.id.yysckMg);
		phosphorusText = (TextView) findViewById(R.id.yysckP);
		calciumText = (TextView) findViewById(R.id.yysckCa);
		ironText = (TextView) findViewById(R.id.yysckFe);
		copperText = (TextView) findViewById(R.id.yysckCU);
		zincText = (TextView) findViewById(R.id.yysckZN);
		seleniumText = (TextView) findViewById(R.id.yysckSe);

		// Absent extras fall back to SEX 1, AGE 20, TZ 60, SG 150, HT 1 and CLS 1.
		int SEX = getIntent().getIntExtra("SEX", 1);
		int AGE = getIntent().getIntExtra("AGE", 20);
		int TZ = getIntent().getIntExtra("TZ", 60);
		int SG = getIntent().getIntExtra("SG", 150);
		int HT = getIntent().getIntExtra("HT", 1);
		int CLS = getIntent().getIntExtra("CLS", 1);

		String[] rst = getYYSCK(SEX, AGE, TZ, SG, HT);
		// The calorie call runs even when rst is null; String.valueOf on the float gives text such
		// as "1850.5".
		String kcal = String.valueOf(sYYSRLCK(SEX, AGE, TZ, SG, HT, CLS));

		// On a null array every view, the calorie one included, keeps its layout text; otherwise
		// the array needs at least 18 elements, and index 0 is never read.
		if (rst != null) {
			// CLS 1 labels the figure as based on basal metabolic rate; any other value labels it
			// as the recommended standard.
			if (CLS == 1)
				kcalText.setText(kcal + "KCal(根据基础代谢率)");
			else
				kcalText.setText(kcal + "KCal(根据推荐标准)");
			proteinText.setText(rst[1] + "g");
			fatText.setText(rst[2] + "g");
			carbText.setText(rst[3] + "g");
			vitaminAText.setText(rst[4] + "ug");
			thiamineText.setText(rst[5] + "mg");
			riboflavinText.setText(rst[6] + "mg");
			vitaminCText.setText(rst[7] + "mg");
			vitaminEText.setText(rst[8] + "mg");
			// Indices are not in field order: phosphorus reads 9, potassium 10, copper 15 and zinc
			// 16.
			potassiumText.setText(rst[10] + "mg");
			sodiumText.setText(rst[11] + "mg");
			magnesiumText.setText(rst[12] + "mg");
			phosphorusText.setText(rst[9] + "mg");
			calciumText.setText(rst[13] + "mg");
			ironText.setText(rst[14] + "mg");
			zincText.setText(rst[16] + "mg");
			copperText.setText(rst[15] + "mg");
			// Selenium reads index 17, the element after zinc.
			seleniumText.setText(rst[17] + "ug");
		}
	}
}
