/*
 * Lists the saved combos for one of four categories, starting with category "1", and offers edit
 * and delete through a long-press menu. onContextItemSelected stores the pressed row's id tag and
 * name in selectedId and selectedName. Edit opens TCMake with Flg 2, while delete shows a
 * confirmation dialog whose listeners receive this activity and so can reach those fields. The
 * four category buttons carry tags 1 to 4 and share one listener, and a separate button is wired
 * to add a new combo.
 */
package com.mz.diet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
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
import com.mz.calorie.FoodListAdapter;
import com.mz.calorie.FoodSearcher;
import com.mz.calorie.ItemHolder;
import com.mz.calorie.Toaster;

import java.util.ArrayList;
import java.util.List;

public class TCList extends Activity {
	/** 套餐列表 */
	ListView nameList;
	/** 套餐类型列表 */
	List items;
	/** 套餐分类选择按钮列表 */
	Button[] setButtons;
	/** Google广告 */
	private AdView adView;
	
	/** 选中列表词条ID */
	String selectedId = "0";
	/** 选中列表词条名称 */
	String selectedName = "";
	/** 配餐分类 */
	String tcCls = "1";
	
	/** 套餐分类点击事件 / 返回按钮点击事件 / 帮助按钮点击事件 */
	private View.OnClickListener setListener = new CategoryTabListener(this);
	private View.OnClickListener backListener = new TCListCancelListener(this);
	private View.OnClickListener helpListener = new ShowComboHelpListener(this);
	private Button newButton;
 
	/** 重写Activity菜单选择事件 */
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo mi = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		if (mi.position >= 0) {
			ItemHolder holder = (ItemHolder) mi.targetView.getTag();
			selectedId = holder.nameView.getTag().toString();
			selectedName = holder.nameView.getText().toString();
		}
		
		if (!selectedId.equals("")) {
			// Item ids come from onCreateContextMenu: 0 edits and 1 deletes.
			if (item.getItemId() == 0) { // 修改
				Intent i = new Intent(TCList.this, TCMake.class);
				// Flg 2 makes TCMake show its save and clear buttons and the search panel, preload
				// the name, and load this combo's composition; TCCLS passes the category shown
				// here.
				i.putExtra("Flg", 2);
				i.putExtra("TCID", selectedId);
				i.putExtra("TCName", selectedName);
				i.putExtra("TCCLS", tcCls);
				startActivity(i);
				
			} else if (item.getItemId() == 1) { // 删除
				// Any exception while building or showing the dialog is reported in a toast with
				// its text instead of ending the activity.
				try {
					AlertDialog.Builder confirmDialog = new AlertDialog.Builder(
							this);
					confirmDialog.setTitle("提示").setMessage("是否删除食谱？")
							.setNegativeButton("取消", new ComboDeleteCancelListener(this))
							.setPositiveButton("删除", new ComboDeleteConfirmListener(this))
							.show();
				} catch (Exception ex) {
					Toaster.show("删除失败，错误原因 " + ex.toString(), this);
				}
			}
		}
		return true;
	}
	
	/** 重写Activity创建函数 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tclist);
		
		// This empty list is replaced by the result of listCombos before the adapter is set.
		this.items = new ArrayList();
		this.setButtons = new Button[4];
		
		LinearLayout l = (LinearLayout) findViewById(R.id.iTCLIST);
		((TextView) l.findViewById(R.id.tvMTit)).setText("配餐列表");
		((Button) l.findViewById(R.id.btnMBack)).setOnClickListener(backListener);
		((Button) l.findViewById(R.id.btnMHelp)).setOnClickListener(helpListener);
				
		// 套餐分类
		this.setButtons[0] = (Button) findViewById(R.id.btnTCLSet1);
		this.setButtons[1] = (Button) findViewById(R.id.btnTCLSet2);
		this.setButtons[2] = (Button) findViewById(R.id.btnTCLSet3);
		this.setButtons[3] = (Button) findViewById(R.id.btnTCLSet4);
		for (int i = 0; i < setButtons.length; i++) {
			// Tags 1 to 4 tell the shared listener which category was pressed; the initial tcCls
			// "1" matches the first button.
			setButtons[i].setTag(i + 1);
			setButtons[i].setOnClickListener(setListener);
		}
	
		this.nameList = (ListView) findViewById(R.id.lvTCLName);
		this.nameList.setOnItemClickListener(new ComboItemClickListener(this));
		
		this.newButton = (Button) findViewById(R.id.btnTCLNew);
		this.newButton.setOnClickListener(new AddComboListener(this));
		
		this.items = FoodSearcher.listCombos(tcCls, "");
		this.nameList.setAdapter(new FoodListAdapter(this, this.items));
		// 注册上下文菜单
		this.registerForContextMenu(nameList);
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

	/** 重写Activity菜单生成事件 */
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		menu.setHeaderTitle("菜单选项");
		menu.add(0, 0, 0, "修改");
		menu.add(0, 1, 0, "删除");
	}

	/** 重写Activity销毁函数 */
	public void onDestroy() {
		if (adView != null)
		adView.a();
		this.items.clear();
		this.items = null;
		this.setButtons = null;
		super.onDestroy();
	}
}
