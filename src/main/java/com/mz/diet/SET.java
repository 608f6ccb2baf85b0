/*
 * Shows a settings form whose controls are filled from the array returned by
 * DbHelper.getUserInfo(): sex, age, weight, height, activity level, a metabolism-or-standard
 * choice, a 0/1 option, a 343/442 option and an over-portion flag. Each array slot feeds one
 * control group through a string compare or an integer switch. A remove-ads button is hidden when
 * the registration value matches. Save, back, help and remove-ads are handled by listener objects
 * built with this activity during field initialization, before any view field is assigned.
 */
package com.mz.diet;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.massz.qmddjf.R;
import com.mz.calorie.DbHelper;

/**
 * Settings screen that fills its controls from DbHelper.getUserInfo() and saves them through
 * SaveUserListener.
 */
public class SET extends Activity{

	
	RadioButton maleRadio = null; //性别
	RadioButton femaleRadio = null; 
	
	RadioButton hd0Radio = null; //活动指数
	RadioButton hd1Radio = null;
	RadioButton hd2Radio = null;
	RadioButton hd3Radio = null;
	
	RadioButton jcdxRadio = null; //基础代谢
	/**
	 * Pairs with jcdxRadio; slot 5 of the settings array selects one of the two.
	 */
	private RadioButton tjbzRadio = null; 

	RadioButton option0Radio = null; //设置选项
	private RadioButton option1Radio;
	private RadioButton option343Radio;
	RadioButton option442Radio = null;

	
	EditText ageEdit = null; //年龄
	EditText heightEdit = null; //身高
	EditText weightEdit = null; //体重
	
	CheckBox cfCheckBox = null; //食品超份
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set);
        
        LinearLayout layout = (LinearLayout)this.findViewById(R.id.iSET);
        
        TextView tvTitle = (TextView)layout.findViewById(R.id.tvMTit);
        tvTitle.setText("设置");
        
        Button btnBack = (Button)layout.findViewById(R.id.btnMBack);
        btnBack.setOnClickListener(backListener);
        
        Button btnHelp = (Button)layout.findViewById(R.id.btnMHelp);
        btnHelp.setOnClickListener(helpListener);
        
        LinearLayout iUserSET = (LinearLayout) this.findViewById(R.id.iUseSet);
        Button btnSetSave = (Button) this.findViewById(R.id.btnSetSave);
        btnSetSave.setOnClickListener(saveListener);
        
        
        // Only this button's visibility changes below; its listener stays attached even when
        // hidden.
        Button delAd = (Button)this.findViewById(R.id.btnDelAd);
        delAd.setOnClickListener(deleteAdListener);
        
        maleRadio = (RadioButton)iUserSET.findViewById(R.id.btnSetM);
        femaleRadio = (RadioButton)iUserSET.findViewById(R.id.btnSetF);
        
        ageEdit = (EditText)iUserSET.findViewById(R.id.edtSetAge);
        heightEdit = (EditText)iUserSET.findViewById(R.id.edtSetSG);
        weightEdit = (EditText)iUserSET.findViewById(R.id.edtSetTZ);
        
        hd0Radio = (RadioButton)iUserSET.findViewById(R.id.btnSetHD0);
        hd1Radio = (RadioButton)iUserSET.findViewById(R.id.btnSetHD1);
        hd2Radio = (RadioButton)iUserSET.findViewById(R.id.btnSetHD2);
        hd3Radio = (RadioButton)iUserSET.findViewById(R.id.btnSetHD3);
        
        jcdxRadio = (RadioButton)iUserSET.findViewById(R.id.btnSetJCDX);
        tjbzRadio = (RadioButton)iUserSET.findViewById(R.id.btnSetTJBZ);
        
        option0Radio = (RadioButton)this.findViewById(R.id.radio0);
        option1Radio = (RadioButton)this.findViewById(R.id.radio1);
        option343Radio = (RadioButton)this.findViewById(R.id.radio343);
        option442Radio = (RadioButton)this.findViewById(R.id.radio442);
        
        cfCheckBox = (CheckBox)this.findViewById(R.id.cbSPCF);

        /**
    	 * 如果完整产品，隐藏删除广告按钮
    	 */  
        if (MainWnd.regState == Integer.valueOf(MainWnd.registeredValue).intValue()) {
			delAd.setVisibility(android.view.View.GONE);
		}
        
        /*
         * 设置值
         */
        String[] set = DbHelper.getUserInfo();
        // Any value other than "1" selects female, so the pair is never left unset.
        if(set[0].equals("1")){
        	maleRadio.setChecked(true);
        }else{
        	femaleRadio.setChecked(true);
        }
        ageEdit.setText(set[1]);
        // Slot 2 goes to weight and slot 3 to height.
        weightEdit.setText(set[2]);
        heightEdit.setText(set[3]);
        
        // A value outside 0 to 3 matches no case and leaves all four activity buttons unchecked.
        switch (Integer.parseInt(set[4])){
        case 0:	
        	hd0Radio.setChecked(true);
        	break;
        case 1:	
        	hd1Radio.setChecked(true);
        	break;
        case 2:	
        	hd2Radio.setChecked(true);
        	break;
        case 3:	
        	hd3Radio.setChecked(true);
        	break;
        }
        
        // Only 1 and 2 are handled; any other value leaves both buttons unchecked.
        switch(Integer.parseInt(set[5])){
        case 1:
        	jcdxRadio.setChecked(true);
        	break;
        case 2:
        	tjbzRadio.setChecked(true);
        	break;
        }
        
        // Only 0 and 1 are handled; any other value leaves both options unchecked.
        switch(Integer.parseInt(set[6])){
        case 0:
        	option0Radio.setChecked(true);
        	break;
        case 1:
        	option1Radio.setChecked(true);
        	break;
        }
        
        // Any value other than "343" selects the 442 option.
        if(set[7].equals("343")){
        	option343Radio.setChecked(true);
        }else{
        	option442Radio.setChecked(true);
        }
        
        // Only "1" checks the box; otherwise it keeps its layout default.
        if(set[8].equals("1")){
        	cfCheckBox.setChecked(true);
        }
        
    }
	
	/**
	 * 验证删除广告
	 */
	private View.OnClickListener deleteAdListener =new CheckCodeClickListener(this);
	
	
	
	
    /**
     * 保存用户设置按钮事件
     */
    private View.OnClickListener saveListener = new SaveUserListener(this);
   
    
    /**
	 * 返回上一层
	 */
	private View.OnClickListener backListener = new CloseKeyboardListener(this);
    
	/**
	 * Like the other listeners, this one is created with the activity before onCreate assigns the
	 * controls.
	 */
	private View.OnClickListener helpListener = new SettingsClickListener(this);

	

}
