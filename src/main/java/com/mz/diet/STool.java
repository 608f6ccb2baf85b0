/*
 * Shows a two-row tool menu under a title bar whose back button uses a close listener and whose
 * help button is hidden. onCreate must create items before it calls buildItems, because buildItems
 * appends into that list instead of making its own. The filled list feeds a ToolAdapter, and row
 * taps go to ToolItemClickListener.
 */
package com.mz.diet;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.massz.qmddjf.R;
import com.mz.calorie.ToolAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class STool extends Activity {
	/** 列表数据源 */
	private List items;
	/** 工具列表 */
	private ListView toolList;
		
	/**
	 * titles and icons are read with the same index, so both arrays must keep the same length; the
	 * first row gets the top-rounded background and the last row gets the bottom-rounded one.
	 */
	private String[] titles = { "每日热量参考", "体质指数" };
	private int[] icons = { R.drawable.list_round_tp,
			R.drawable.list_round_btm, };

	// Google广告
	private AdView adView; 
	
	/** 标题栏返回按钮点击事件 */
	private View.OnClickListener backListener = new ToolCloseListener(this);
	
	/** 创建列表数据源 */
	private List buildItems() {
		for (int i = 0; i < titles.length; i++) {
			Map map = new HashMap();
			map.put("CN", titles[i]);
			// Rows use the same CN, KCAL and bg keys as the meal rows in TC; KCAL stays empty
			// because tool rows carry no calorie value.
			map.put("KCAL", "");
			map.put("bg", icons[i]);
			items.add(map);
		}
		return items;
	}
	
	/** 重写Activity创建函数 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stool);
		
		LinearLayout i = (LinearLayout) findViewById(R.id.iSTOOL);
		((TextView) i.findViewById(R.id.tvMTit)).setText("小工具");
		((Button) i.findViewById(R.id.btnMBack)).setOnClickListener(backListener);
		((Button) i.findViewById(R.id.btnMHelp)).setVisibility(View.INVISIBLE);		
		
		this.items = new ArrayList();
		this.toolList = (ListView) findViewById(R.id.lstSTool);
		this.toolList.setAdapter(new ToolAdapter(this, buildItems()));
		this.toolList.setOnItemClickListener(new ToolItemClickListener(this));
		
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.lad);
		adLayout.setVisibility(View.GONE);
		// Google广告
		if (MainWnd.regState != Integer.valueOf(MainWnd.registeredValue).intValue()) {
			try {
				adView = new AdBanner(this, adLayout);
				adLayout.addView(adView); 
				AdRequest adRequest = new AdRequest();
				adView.loadAd(adRequest);
			} catch (Exception ex) {}
		}
	}
	
	/** 重写Activity销毁函数 */
	public void onDestroy() {
		if (adView != null)
		adView.a();
		
		this.items.clear();
		this.items = null;
		super.onDestroy();
	}
}
