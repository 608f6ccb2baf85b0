/*
 * Builds, edits or displays a food combo, with the mode chosen by the Flg intent extra: 0 shows a
 * stored composition with the making controls and save button hidden, 1 starts a new combo, and 2
 * edits an existing one. onCreate tags the four category buttons 1 to 4 and highlights the one
 * matching the TCCLS extra. For modes 0 and 2, it loads the stored composition into cfTable, items
 * and calorieView through FoodSearcher.loadComposition. Buttons, the food search panel and the
 * save dialog act through listener objects that each receive this activity and change its
 * package-visible fields.
 */
package com.mz.diet;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.massz.qmddjf.R;
import com.mz.calorie.FoodSearcher;

import java.util.ArrayList;
import java.util.List;

public class TCMake extends Activity {

	/** 套餐名称文本框 */
	EditText nameField, srcField;
	/** 总热量文本 */
	TextView calorieView;
	/** 食物列表 */
	List items;
	/** 食物搜索表格 */
	TableLayout srcTable;
	/** 已选食物表格 */
	TableLayout cfTable;

	/** 搜索框 */
	RelativeLayout srcLayout;
	/** 套餐名称标签 */
	private TextView titleView;
	/** 单选按钮 */
	RadioButton spRadio;

	/** 按钮 */
	private Button saveButton, helpButton, backButton, srcButton, closeButton,
			clearButton;
	/** 套餐分类选择按钮 */
	Button[] categoryButtons;

	/** 套餐编号 */
	String tcId = "0";
	/** 套餐分类 */
	String tcCls = "1";
	/** 套餐名称 */
	String tcName;
	/** 套餐编辑类型 */
	int flag = 0;
	/** 当前所在索引 */
	int mode = 1;

	private LinearLayout srcPanel1;
	private RelativeLayout srcPanel2;

	// 分类按钮点击事件
	private View.OnClickListener categoryListener = new MakeCategoryTabListener(
			this);
	private View.OnClickListener backListener = new MakeCancelListener(this);
	private View.OnClickListener srcCloseListener = new HideFoodPanelListener(this);
	private View.OnClickListener clearListener = new ResetComboFormListener(this);
	private View.OnClickListener helpListener = new MakeHelpListener(this);
	private View.OnClickListener saveListener = new SaveComboListener(this);
	private View.OnClickListener srcListener = new AddFoodListener(this);

	/** 显示保存确认对话框 */
	static void showSaveDialog(TCMake activity, String message) {
		// The caller supplies the message. Cancel goes to ResetWeightListener and save goes to
		// SaveMealListener, and each is given the activity.
		new AlertDialog.Builder(activity).setTitle("提示").setMessage(message)
				.setNegativeButton("取消", new ResetWeightListener(activity))
				.setPositiveButton("保存", new SaveMealListener(activity)).show();
	}

	/** 将编辑类型设为1 */
	static void setNewFlag(TCMake activity) {
		// This changes only the field. The panels and buttons chosen by the flag switch in
		// onCreate stay as they were.
		activity.flag = 1;
	}

	/** 重写Activity创建函数 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tcmake);
		
		LinearLayout l = (LinearLayout) findViewById(R.id.iTCSET);
		this.categoryButtons = new Button[4];
		this.items = new ArrayList();
		this.titleView = (TextView) l.findViewById(R.id.tvMTit); 
		this.titleView.setText("制作配餐");
		
		this.backButton = (Button) l.findViewById(R.id.btnMBack);
		this.backButton.setOnClickListener(this.backListener); 
		
		this.helpButton = (Button) l.findViewById(R.id.btnMHelp);
		this.helpButton.setOnClickListener(this.helpListener); 
		
		this.categoryButtons[0] = (Button) findViewById(R.id.btnZC);
		this.categoryButtons[0].setTag(1);
		this.categoryButtons[1] = (Button) findViewById(R.id.btnWC);
		this.categoryButtons[1].setTag(2);
		this.categoryButtons[2] = (Button) findViewById(R.id.btnNC);
		this.categoryButtons[2].setTag(3);
		this.categoryButtons[3] = (Button) findViewById(R.id.btnJC);
		this.categoryButtons[3].setTag(4);

		for (int i = 0; i < categoryButtons.length; i++) {
			this.categoryButtons[i].setOnClickListener(categoryListener);
		}
		
		this.clearButton = (Button) findViewById(R.id.btnClear);
		// The clear button starts hidden, and only the mode 1 and mode 2 branches below show it.
		this.clearButton.setVisibility(View.GONE);
		this.clearButton.setOnClickListener(this.clearListener); 
		
		this.nameField = (EditText) findViewById(R.id.edtSetTCName);
		this.cfTable = (TableLayout) findViewById(R.id.tblSetTCCF);
		this.srcPanel2 = (RelativeLayout) findViewById(R.id.lSetTCSrcCF2);
		this.srcPanel2.setVisibility(View.GONE);
		
		this.srcTable = (TableLayout) findViewById(R.id.tblSetTCSrcCF);
		this.srcPanel1 = (LinearLayout) findViewById(R.id.lSetTCSrcCF1);
		this.srcLayout = (RelativeLayout) findViewById(R.id.ltcSrc);
		this.srcLayout.setVisibility(View.GONE);
		
		this.calorieView = (TextView) findViewById(R.id.txtTCSetRL);
		this.srcField = (EditText) findViewById(R.id.edtSetTCSrc);
		this.saveButton = (Button) findViewById(R.id.btnSetTCSave);
		// Save starts INVISIBLE, keeping its space. Mode 0 removes it with GONE, while modes 1 and
		// 2 make it visible.
		this.saveButton.setVisibility(View.INVISIBLE);
		this.saveButton.setOnClickListener(this.saveListener); 
		
		this.srcButton = (Button) findViewById(R.id.btnSetTCSrc);
		this.srcButton.setOnClickListener(this.srcListener); 
		
		this.closeButton = (Button) findViewById(R.id.btnTCSRCClose);
		this.closeButton.setOnClickListener(this.srcCloseListener); 
		
		this.spRadio = (RadioButton) findViewById(R.id.btnSP);
		
		this.flag = this.getIntent().getIntExtra("Flg", 0);
		this.tcId = this.getIntent().getStringExtra("TCID");
		this.tcName = this.getIntent().getStringExtra("TCName");
		this.tcCls = this.getIntent().getStringExtra("TCCLS");
		
		// Integer.valueOf throws if TCCLS is missing or not a number, so callers must pass it. A
		// value outside 1 to 4 highlights no button.
		switch (Integer.valueOf(this.tcCls)) {
		case 1:
			categoryButtons[0].setBackgroundResource(R.drawable.zftab1);
			break;
		case 2:
			categoryButtons[1].setBackgroundResource(R.drawable.zftab1);
			break;
		case 3:
			categoryButtons[2].setBackgroundResource(R.drawable.zftab1);
			break;
		case 4:
			categoryButtons[3].setBackgroundResource(R.drawable.zftab1);
			break;
		}
		
		// A flag other than 0, 1 or 2 keeps the initial state: save invisible, clear hidden, the
		// second search panel hidden and nothing loaded.
		switch (this.flag) {
		case 0:	
			LinearLayout ll = (LinearLayout) findViewById(R.id.ltcMake);
			ll.setVisibility(View.GONE);
			
			titleView.setText("配餐成份");
			nameField.setText(this.tcName);
			saveButton.setVisibility(View.GONE);

			srcPanel1.setVisibility(View.GONE);
			// Loading uses only the category and name, so the TCID extra read above plays no part
			// here.
			FoodSearcher.loadComposition(tcCls, tcName, this, cfTable, items, calorieView);
			break;
		case 1:
			// New-combo mode loads nothing, so the name field, table and total start as the layout
			// defines them.
			srcPanel2.setVisibility(View.VISIBLE);
			saveButton.setVisibility(View.VISIBLE);

			clearButton.setVisibility(View.VISIBLE);
			break;
		case 2:
			saveButton.setVisibility(View.VISIBLE);

			srcPanel2.setVisibility(View.VISIBLE);

			nameField.setText(this.tcName);
			clearButton.setVisibility(View.VISIBLE);

			FoodSearcher.loadComposition(tcCls, tcName, this, cfTable, items,
					calorieView);
			break;
		}
	}

	/** 重写Activity销毁函数 */
	public void onDestroy() {
		// Here super.onDestroy runs before the cleanup, unlike the other screens. The cleanup
		// still assumes onCreate set items, cfTable and srcTable.
		super.onDestroy();
		this.items.clear();
		this.items = null;
		this.categoryButtons = null;
		this.cfTable.removeAllViews();
		this.cfTable = null;
		this.srcTable.removeAllViews();
		this.srcTable = null;
	}
	
}
