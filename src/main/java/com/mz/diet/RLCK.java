/*
 * Daily calorie reference screen. onCreate binds the shared header and the inputs, and hands this
 * activity to the calculate and nutrient buttons' listeners, which read its package-visible
 * fields. The two native methods are static and serve other screens too, as MainWnd.onResume
 * shows.
 */
package com.mz.diet;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.massz.qmddjf.R;

public class RLCK extends Activity {
	static {
		// Runs when the class is first used, so a static call such as MainWnd's to sRLCK also
		// loads the library. System.loadLibrary throws UnsatisfiedLinkError if the library cannot
		// be loaded.
		System.loadLibrary("rlcklib");
	}

	/** 每日所需热量；activity 0-3 为工作强度，basis 1 为基础代谢率、2 为推荐标准 */
	public static native int sRLCK(int sex, int age, int kg, int cm, int activity, int basis);

	/** 基础代谢热量 */
	public static native int sJCDX(int sex, int age, int kg, int cm);

	EditText ageEdit, weightEdit, heightEdit;
	RadioButton maleRadio, slightIntensityRadio, lightIntensityRadio,
			mediumIntensityRadio, heavyIntensityRadio, classOneRadio;
	TextView basalCalorieText, dailyCalorieText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rlck);

		LinearLayout l = (LinearLayout) findViewById(R.id.iRLCK);
		((TextView) l.findViewById(R.id.tvMTit)).setText("每日热量参考");
		((Button) l.findViewById(R.id.btnMBack)).setOnClickListener(new CloseReferenceListener(this));
		((Button) l.findViewById(R.id.btnMHelp)).setOnClickListener(new ReferenceClickListener(this));

		ageEdit = (EditText) findViewById(R.id.edtRLAge);
		weightEdit = (EditText) findViewById(R.id.edtRLTZ);
		heightEdit = (EditText) findViewById(R.id.edtRLSG);
		maleRadio = (RadioButton) findViewById(R.id.rbRLM);
		slightIntensityRadio = (RadioButton) findViewById(R.id.rbRLHT0);
		lightIntensityRadio = (RadioButton) findViewById(R.id.rbRLHT1);
		mediumIntensityRadio = (RadioButton) findViewById(R.id.rbRLHT2);
		heavyIntensityRadio = (RadioButton) findViewById(R.id.rbRLHT3);
		classOneRadio = (RadioButton) findViewById(R.id.rbRLJCDX);
		basalCalorieText = (TextView) findViewById(R.id.txtRLJCDX);
		dailyCalorieText = (TextView) findViewById(R.id.txtRLDRL);

		((Button) findViewById(R.id.btnRLJS)).setOnClickListener(new HeatCalcClickListener(this));
		((Button) findViewById(R.id.btnRLYYS)).setOnClickListener(new StartYysClickListener(this));
	}
}
