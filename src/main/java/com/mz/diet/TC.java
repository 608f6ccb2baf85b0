/*
 * Shows today's six meal slots with their recorded calories and the day's total, read from
 * DbHelper.getDayMeals for the current yyyy-MM-dd date. loadItems rebuilds the shared items list
 * in place and runs again after a child activity returns result code 1 and after a delete from the
 * long-press menu. A delete maps the pressed row's tag to a meal-class name, finds that day's TCJL
 * row for it, and removes its TCJLMX detail rows before the TCJL row itself. The ad banner follows
 * the same registration check as the other screens.
 */
package com.mz.diet;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.massz.qmddjf.R;
import com.mz.calorie.DbHelper;
import com.mz.calorie.ToolAdapter;
import com.mz.calorie.Toaster;
import com.mz.calorie.ToolHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TC extends Activity {
	/** 总热量文本 */
	private TextView totalView;
	/** 套餐类型列表 */
	private ListView listView;
	/** 套餐类型列表 */
	private List items;
	
	/**
	 * mealNames and mealIcons are indexed in step with the array from getDayMeals. If that array
	 * is longer than six, the out-of-range index throws inside the try, the rows stop at that
	 * point, and the total text is not updated.
	 */
	private String[] mealNames = { "早餐", "早加餐", "午餐", "午加餐",
			"晚餐", "晚加餐" };
	private int[] mealIcons = { R.drawable.list_round_tp,
			R.drawable.list_round_rd, R.drawable.list_round_rd,
			R.drawable.list_round_rd, R.drawable.list_round_rd,
			R.drawable.list_round_btm, };
	
	/** Google广告 */ 
	private AdView adView; 
	
	/** 标题栏返回按钮点击事件 */
	private View.OnClickListener backListener = new FinishClickListener(this);

	/** 帮助按钮点击事件 */
	private View.OnClickListener helpListener = new DrinkRecordClickListener(this); 

	/** 装载列表信息 */
	private List loadItems() {
		int total = 0;
		
		// Clearing first lets each call rebuild the six rows instead of adding a second set after
		// the old ones.
		this.items.clear();
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();
		try {
			String s = sdf.format(date);
			String[] kcals = DbHelper.getDayMeals(s);
			for (int i = 0; i < kcals.length; i++) {
				// An empty entry means nothing is recorded for that meal, so it adds nothing to
				// the total and shows blank calorie text. For example, "300", "", "500" give rows
				// "300KCal", "", "500KCal" and a total of 800KCal. A non-numeric entry throws, and
				// the catch swallows it.
				if (!kcals[i].equals("")) {
					total += Integer.parseInt(kcals[i]);
				}				
				Map map = new HashMap();
				map.put("CN", this.mealNames[i]);
				
				if (!kcals[i].equals("")) {
					map.put("KCAL",	kcals[i] + "KCal");
				} else {
					map.put("KCAL", "");
				}
				
				map.put("bg", this.mealIcons[i]);
				
				this.items.add(map);
			}
			this.totalView.setText(String.valueOf(total) + "KCal"); 
		} catch (Exception ex) { }
		return this.items;
	}
	
	/** 重写Activity创建函数 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tc);
		
		//标题栏返回按钮点击事件
		LinearLayout i = (LinearLayout) findViewById(R.id.iTC);
		((TextView) i.findViewById(R.id.tvMTit)).setText("饮食记录"); 
		((Button) i.findViewById(R.id.btnMBack)).setOnClickListener(backListener);
		((Button) i.findViewById(R.id.btnMHelp)).setOnClickListener(helpListener);
		
		this.totalView = (TextView) findViewById(R.id.txtTCYSRL);
		this.items = new ArrayList();
		this.listView = (ListView) findViewById(R.id.lstCN);
		this.listView.setAdapter(new ToolAdapter(this, loadItems()));
		this.listView.setOnItemClickListener(new MealItemClickListener(this));
		
		// 注册上下文菜单
		this.registerForContextMenu(this.listView);
		
		// Google广告
		LinearLayout adLayout = (LinearLayout) findViewById(R.id.lad);
		adLayout.setVisibility(View.GONE);
		
		if (MainWnd.regState != Integer.valueOf(MainWnd.registeredValue).intValue()) {
			try {
				adView = new AdBanner(this, adLayout);
				adLayout.addView(adView);
				AdRequest adRequest = new AdRequest();
				adView.loadAd(adRequest);
			} catch (Exception ex) {}
		}
	}
	
	/** 子Activity返回后刷新列表 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 1 reloads the list; super.onActivityResult is also called only in that
		// case.
		if (resultCode == 1) {			
			super.onActivityResult(requestCode, resultCode, data);
			listView.setAdapter(new ToolAdapter(this, loadItems()));
		}
	}
	
	/** 重写Activity菜单生成事件 */
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		menu.setHeaderTitle("菜单选项");
		menu.add(0, 0, 0, "删除");
	}
	
	/** 重写Activity菜单选择事件 */
	public boolean onContextItemSelected(MenuItem item) {
		String tccls;
		
		AdapterView.AdapterContextMenuInfo mi = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		if (mi.position >= 0) {
			ToolHolder holder = (ToolHolder) mi.targetView.getTag(); 
			// The row's name tag is parsed as a number from 1 to 6 and mapped to the meal name
			// stored in TCCLS. Any other number falls back to breakfast, and a non-numeric tag
			// throws.
			switch (Integer.parseInt(holder.name.getTag().toString())) {
				case 1:
					tccls = "早餐";
					break;
				case 2:
					tccls = "早加餐";
					break;
				case 3:
					tccls = "午餐";
					break;
				case 4:
					tccls = "午加餐";
					break;
				case 5:
					tccls = "晚餐";
					break;
				case 6:
					tccls = "晚加餐";
					break;
					
				default:
					tccls = "早餐";
					break;
			}
			
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String cDate = sdf.format(new Date());
			
			int index = item.getItemId();
			if (index == 0) {
				// 获取TCID
				Cursor cursor = 
						DbHelper.query("Select ID From TCJL " +
								" Where JLDate='" + cDate + "'" +
								" And TCCLS='" + tccls + "'");
				// Only the first matching TCJL row for today's date and class is deleted. If there
				// is none, nothing is removed and no message is shown.
				cursor.moveToFirst();
				if (!cursor.isAfterLast()) {
					String s = cursor.getString(0).toString();

					// Both execute results are concatenated, and the delete counts as successful
					// only when both are empty strings. Any text returned by either call reports
					// failure, even if the first delete already ran.
					String dml = DbHelper.execute("Delete From TCJLMX Where TCID=" + s);
					dml = dml + DbHelper.execute("Delete From TCJL Where ID=" + s);
					if (dml.equals("")) {
						Toaster.show("删除成功", this);
						// 重新装载数据源
						loadItems();		
						// loadItems refreshes the rows and the total, and the pressed row's
						// calorie text is also blanked directly on its holder.
						holder.kcal.setText("");
					} else {
						Toaster.show("删除失败", this);
					}
				}
				cursor.close();
			}
		}
		return true;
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
