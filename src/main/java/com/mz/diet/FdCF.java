/*
 * Food calorie lookup screen. onCreate binds the shared header, the search and nutrient buttons,
 * and the result list to listeners that are handed this activity. searchFoods replaces foodList
 * with one map per match, keyed img, tit, id, info and Type.
 */
package com.mz.diet;

import android.app.ActivityGroup;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.massz.qmddjf.R;
import com.mz.calorie.Toaster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Food calorie lookup: lists FoodList matches, or shows CF inside categoryContainer.
 */
public class FdCF extends ActivityGroup {
	/** 食物名称输入框 */
	EditText searchInput;
	/** 查询结果 */
	List foodList;
	/** 查询结果列表 */
	ListView foodListView;
	/** 分类浏览容器 */
	LinearLayout categoryContainer;
	/** 提示文本 */
	TextView tipView;

	/** 重写Activity创建函数 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fdcf);

		// The header is an included layout, so its title and buttons are looked up inside it;
		// other screens' headers use the same ids.
		LinearLayout l = (LinearLayout) findViewById(R.id.iFdCF);
		((TextView) l.findViewById(R.id.tvMTit)).setText("食物热量查询");
		((Button) l.findViewById(R.id.btnMBack)).setOnClickListener(new CancelFdListener(this));
		((Button) l.findViewById(R.id.btnMHelp)).setOnClickListener(new HeatQueryListener(this));

		this.foodList = new ArrayList();
		this.searchInput = (EditText) findViewById(R.id.edtFdSrc);
		this.tipView = (TextView) findViewById(R.id.txtFdTip);
		this.categoryContainer = (LinearLayout) findViewById(R.id.lFdCF);
		this.foodListView = (ListView) findViewById(R.id.lstFd);
		this.foodListView.setOnItemClickListener(new FoodItemClickListener2(this));
		((Button) findViewById(R.id.btnFdSrc)).setOnClickListener(new FoodSearchListener(this));
		((Button) findViewById(R.id.btnFdCF)).setOnClickListener(new ShowCfListener(this));
	}

	/** 按名称（单字节文本按拼音）查询食物，结果放入foodList */
	void searchFoods(String text) {
		// Cleared first, so a new search replaces the last results instead of adding to them.
		foodList.clear();
		Cursor cur = MainWnd.getDatabase().rawQuery("Select ID,fdName,KCAL,KJ,Code From FoodList Where "
				+ (Toaster.isSingleByte(text) ? "PY" : "fdName") + " Like ?", new String[] { "%" + text + "%" });
		while (cur.moveToNext()) {
			Map item = new HashMap();
			item.put("img", R.drawable.list);
			item.put("tit", cur.getString(1));
			item.put("id", cur.getString(0));
			// With KCAL 52 and KJ 218 the line reads "  热量：52KCal(218KJ)".
			item.put("info", "  热量：" + cur.getString(2) + "KCal(" + cur.getString(3) + "KJ)");
			// Type carries the food's Code column.
			item.put("Type", cur.getString(4));
			foodList.add(item);
		}
		cur.close();
	}
}
