/*
 * Opens the calorie record screen for one combo, whose class and name arrive as the TCCLS and TCC
 * intent extras and appear in the title. onCreate sets today's date in yyyy-MM-dd, labels three
 * tabs with the combo tab highlighted, hides both search panels, and fills the name list from
 * FoodSearcher.listCombos for that class. Button and row behaviour lives in listener objects that
 * each receive this activity and work on its package-visible fields, such as the tables, lists,
 * tcCls and the two indexes. onDestroy releases the ad, empties both lists and clears both tables.
 */
package com.mz.diet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.massz.qmddjf.R;
import com.mz.calorie.FoodListAdapter;
import com.mz.calorie.FoodSearcher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TCJL extends Activity {
	/** 食物搜索框 */
	RelativeLayout srcPanel;
	/** 食物搜索框 */
	LinearLayout srcPanelCf;
	/** 总热量文本 */
	TextView totalView;
	/** 食物搜索表格 */
	TableLayout srcTable;
	/** 已选食物表格 */
	TableLayout cfTable;
	/** 食物名称列表 */
	ListView nameList;
	/** 食物名称数据源 */
	List itemList;
	/** 食物名称数据源 */
	List tempList;
	/** 日期控件 */
	TextView dateView;
	/** 套餐标签 */
	Button mealButton;
	/** 食物标签 */
	Button foodButton;
	/** 食谱标签 */
	Button recipeButton;	
	/** 热量说明文本 */
	private TextView calorieLabel;
	/** 清空按钮 */
	private Button clearButton;
	/** 食物名称标签 */
	TextView foodNameLabel;
	
	/** Google广告 */
	private AdView adView;
	
	/**
	 * These start empty and are filled from the intent in onCreate. Both extras must be present,
	 * since toString on a missing (null) extra throws.
	 */
	String tcCls = "";
	String tcName = "";
	/**
	 * selectedIndex and pendingIndex start at zero and are not read or changed anywhere in this
	 * class itself.
	 */
	int selectedIndex = 0;
	int pendingIndex = 0;
	
	// 帮助按钮点击事件
	private View.OnClickListener helpClick = new HeatRecordClickListener(this);

	// 点击事件
	private View.OnClickListener dateClick = new DatePickerClickListener(this);
	private View.OnClickListener mealClick = new MealTabClickListener(this);
	private View.OnClickListener foodClick = new FoodNameTabClickListener(this);
	private View.OnClickListener recipeClick = new RecipeTabClickListener(this);
	private View.OnClickListener clearClick = new ClearListClickListener(this);
	private View.OnClickListener backClick = new RecordFinishClickListener(this);
	private View.OnClickListener saveClick = new SaveRecordClickListener(this);
	private View.OnClickListener searchClick = new SearchFoodClickListener(this);

	/** 重写Activity创建函数 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tcjl);

		// 读取传入的套餐分类和名称
		Intent i = this.getIntent();

		// This list is replaced by the result of listCombos before the adapter is set, so this
		// first instance is never displayed.
		itemList = new ArrayList();

		tcCls = i.getStringExtra("TCCLS").toString();
		tcName = i.getStringExtra("TCC").toString();

		// 设置标题
		String title = "【" + tcName + "】热量记录";

		LinearLayout lay = (LinearLayout) findViewById(R.id.iTCJL);
		((TextView) lay.findViewById(R.id.tvMTit)).setText(title);
		((Button) lay.findViewById(R.id.btnMBack)).setOnClickListener(backClick);

		Button help = (Button) (lay.findViewById(R.id.btnMHelp));
		help.setOnClickListener(helpClick);
		help.setText("帮助");

		dateView = (TextView) findViewById(R.id.edtTCJLDate);
		dateView.setOnClickListener(dateClick);
		calorieLabel = (TextView) findViewById(R.id.txtTCSetRL0);
		calorieLabel.setText("热量");

		foodNameLabel = (TextView) findViewById(R.id.txtFdName);
		foodNameLabel.setText("食物名称");
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String s = sdf.format(new Date());				
		dateView.setText(s);

		mealButton = (Button) findViewById(R.id.btnTCJL1);
		mealButton.setOnClickListener(mealClick);
		mealButton.setText("套餐");
		// Orange text marks the combo tab as active at start; the food and recipe tabs keep their
		// layout colour.
		mealButton.setTextColor(Color.rgb(255, 110, 33));
		
		foodButton = (Button) findViewById(R.id.btnTCJL2);
		foodButton.setOnClickListener(foodClick);
		foodButton.setText("食物");

		recipeButton = (Button) findViewById(R.id.btnTCJL3);
		recipeButton.setOnClickListener(recipeClick);
		recipeButton.setText("食谱");
		
		srcPanel = (RelativeLayout) findViewById(R.id.rTCJLSrcCF2);
		// Nothing in this class shows either search panel again, so they stay hidden until a
		// listener changes them.
		srcPanel.setVisibility(View.GONE);

		srcPanelCf = (LinearLayout) findViewById(R.id.lTCJLSrcCF);
		srcPanelCf.setVisibility(View.GONE);
		srcTable = (TableLayout) findViewById(R.id.tblTCJLSrc);
		cfTable = (TableLayout) findViewById(R.id.tblTCJLCF);
		totalView = (TextView) findViewById(R.id.txtTCJLRL);
		nameList = (ListView) findViewById(R.id.lstTCJLTCName);
		nameList.setOnItemClickListener(new FoodItemClickListener(this));

		Button btnSrc = (Button) findViewById(R.id.btnTCJLSrc);
		btnSrc.setOnClickListener(searchClick);
		btnSrc.setText("查询");

		// btnSrc is reused to hold the save button; unlike the search button, it keeps its layout
		// text.
		btnSrc = (Button) findViewById(R.id.btnTCJLSave);
		btnSrc.setOnClickListener(saveClick);

		// 第一次装载数据源
		this.clearButton = (Button) findViewById(R.id.btnClear);
		this.clearButton.setOnClickListener(this.clearClick);

		// tempList starts empty but must exist, because onDestroy clears it without a null check.
		tempList = new ArrayList();
		itemList = FoodSearcher.listCombos(tcCls, "");
		nameList.setAdapter(new FoodListAdapter(this, itemList));

		LinearLayout adLayout = (LinearLayout) findViewById(R.id.lad);
		adLayout.setVisibility(View.GONE);

		// Google广告
		if (MainWnd.regState != Integer.valueOf(MainWnd.registeredValue).intValue()) {
			try {
				adView = new AdBanner(this, adLayout); 														
				adLayout.addView(adView);
				AdRequest adRequest = new AdRequest();
				adView.loadAd(adRequest);
			} catch (Exception ex) {
			}
		}
	}

	/** 重写Activity销毁函数 */
	public void onDestroy() {
		if (adView != null)
			adView.a();

		// onDestroy assumes onCreate finished, because tempList, itemList, cfTable and srcTable
		// are used without null checks; removeAllViews detaches every row in both tables before
		// the references are dropped.
		this.tempList.clear();
		this.tempList = null;

		this.itemList.clear();
		this.itemList = null;

		this.cfTable.removeAllViews();
		this.cfTable = null;
		this.srcTable.removeAllViews();
		this.srcTable = null;
		super.onDestroy();
	}
}
