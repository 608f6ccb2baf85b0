/*
 * Lists recipes from the SPInfo table up to thirty rows at a time, filtered by the selected
 * category, with a category button bar, previous and next paging, text search, and a context menu
 * to edit or delete a row. loadRecipes is the single query path: it empties and refills the shared
 * items list, stores the first and last row IDs as tags on the up and next buttons, and steps the
 * "current/total" page label. Category clicks, typing in the name box and deletes all reload
 * through it and install a new FoodListAdapter. Editing opens SPMake in mode 1 with the row's ID,
 * name and the current category.
 */
package com.mz.diet;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.massz.qmddjf.R;
import com.mz.calorie.DbHelper;
import com.mz.calorie.FoodListAdapter;
import com.mz.calorie.ItemHolder;
import com.mz.calorie.Toaster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SPInfo extends Activity {
	/**
	 * Also used by SPMake as its spinner entries; index order matches categoryButtons, and entry 0
	 * equals the default currentCategory.
	 */
	public static String[] categories = new String[] { "素菜", "荤菜", "米饭",
			"粥类", "凉拌菜", "汤类", "蛋类", "面条", "面点", "点心", "奶制品", "果蔬汁", "水果" };

	private Button upButton = null;// 上一页
	private Button nextButton = null;// 下一页
	private Button newButton = null;// 新增
	private Button searchButton = null;// 查询
	EditText nameEdit = null;
	/**
	 * Used as the SPCLS filter for listing and for the page label, and passed to SPMake on edit.
	 */
	String currentCategory = "素菜";

	TextView pageText = null;
	ListView listView = null;
	/**
	 * Holds maps keyed TCName, TCKCal and id; loadRecipes clears and refills this same list and
	 * returns it.
	 */
	List items = null;
	private AdView adView;
	FoodListAdapter adapter = null;
	/**
	 * Sized to match categories.length; onCreate indexes both arrays with the same counter.
	 */
	Button[] categoryButtons = new Button[13];

	/**
	 * Mode 0 loads up to 30 rows with IDs below startNo, mode 1 up to 30 above startNo, and mode 2
	 * the first 30 of the category; a non-empty searchString ignores mode, startNo and category.
	 * Any query or cursor error is swallowed, so the returned list may be empty or partial.
	 */
	public final List loadRecipes(String searchString, int startNo, int mode,
			String category) {
		// The maps are cleared as well as the list, so an adapter still holding them sees them
		// empty.
		for (Object object : items) {
			((Map) object).clear();
		}
		items.clear();

		Cursor foodCursor = null;

		try {
			if (searchString.equals("")) {

				// If the category's IDs run 1 to 100 and startNo is 61, the inner query takes 60
				// down to 31, and the outer query returns them as 31 to 60.
				if (mode == 0) {// 往前翻页
					foodCursor = DbHelper
							.query("Select ID,SPName,KCal From (Select ID,SPName,KCal From SPInfo Where SPCLS='"
											+ category
											+ "' And ID<"
											+ String.valueOf(startNo)
											+ " Order By ID DESC Limit 30) Order By ID ASC");

				} else if (mode == 1) {// 往后翻页
					foodCursor = DbHelper
							.query("Select ID,SPName,KCal From SPInfo Where  SPCLS='"
									+ category
									+ "' And ID>"
									+ String.valueOf(startNo)
									+ " Order By ID ASC Limit 30");
				} else if (mode == 2) {
					foodCursor = DbHelper
							.query("Select ID,SPName,KCal From SPInfo Where  SPCLS='"
									+ category + "' Order By ID ASC Limit 30");
				}
			} else {

				// 单引号转义，防止拼接出错误的 SQL
				String searchSql = " SPName Like '%" + searchString.replace("'", "''") + "%'";

				// When Toaster.isSingleByte accepts the text, the condition matches the PY column
				// instead of SPName.
				if (Toaster.isSingleByte(searchString)) {
					searchSql = " PY Like '%" + searchString.replace("'", "''") + "%'";
				}

				// A search has no category filter and no ordering, only the 30-row limit.
				foodCursor = DbHelper
						.query("Select ID,SPName,KCal  From SPInfo Where "
								+ searchSql + " Limit 30");

			}
			// On an empty result, getInt on the next line throws; the catch leaves the list empty
			// and both button tags unchanged.
			foodCursor.moveToFirst();
			if (searchString.equals("")) {
				// The first row's ID becomes the upper bound for the next mode 0 query.
				upButton.setTag(foodCursor.getInt(0));
			}

			while (!foodCursor.isAfterLast()) {
				Map<String, String> map = new HashMap<String, String>();
				map.put("TCName", foodCursor.getString(1).toString());
				map.put("TCKCal", foodCursor.getString(2).toString() + "(KCal)");
				map.put("id", foodCursor.getString(0).toString());
				items.add(map);
				if (searchString.equals("")) {
					// Overwritten on every row, so after the loop the tag holds the last ID, the
					// lower bound for a mode 1 query; searches leave both tags alone.
					nextButton.setTag(foodCursor.getInt(0));
				}
				foodCursor.moveToNext();
			}
		} catch (Exception ex) {
		} finally {
			if (foodCursor != null) {
				foodCursor.close();
			}
		}

		// The label must read like "current/total"; mode 0 turns "2/5" into "1/5", mode 1 into
		// "3/5", and mode 2 leaves it as the caller set it. This runs even when the query failed,
		// and a label without '/' or with a non-numeric first part throws here, outside the try.
		String[] text = pageText.getText().toString().split("/");

		if (mode == 0) {
			pageText.setText(String.valueOf(Integer.valueOf(text[0]) - 1) + "/"
					+ text[1]);
		} else if (mode == 1) {
			pageText.setText(String.valueOf(Integer.valueOf(text[0]) + 1) + "/"
					+ text[1]);
		}

		return items;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splist);
		LinearLayout layout = (LinearLayout) this.findViewById(R.id.iSPLIST);
		TextView tvTitle = (TextView) layout.findViewById(R.id.tvMTit);
		tvTitle.setText("食谱列表");
		Button backButton = (Button) layout.findViewById(R.id.btnMBack);
		// 返回上一层
		backButton.setOnClickListener(this.backListener);

		Button helpButton = (Button) layout.findViewById(R.id.btnMHelp);
		helpButton.setOnClickListener(this.helpListener);
		helpButton.setText("帮助");
		items = new ArrayList();

		categoryButtons[0] = (Button) this.findViewById(R.id.btnSP01);

		categoryButtons[1] = (Button) this.findViewById(R.id.btnSP02);

		categoryButtons[2] = (Button) this.findViewById(R.id.btnSP03);

		categoryButtons[3] = (Button) this.findViewById(R.id.btnSP04);

		categoryButtons[4] = (Button) this.findViewById(R.id.btnSP05);

		categoryButtons[5] = (Button) this.findViewById(R.id.btnSP06);

		categoryButtons[6] = (Button) this.findViewById(R.id.btnSP07);

		categoryButtons[7] = (Button) this.findViewById(R.id.btnSP08);

		categoryButtons[8] = (Button) this.findViewById(R.id.btnSP09);

		categoryButtons[9] = (Button) this.findViewById(R.id.btnSP10);

		categoryButtons[10] = (Button) this.findViewById(R.id.btnSP11);

		categoryButtons[11] = (Button) this.findViewById(R.id.btnSP12);

		categoryButtons[12] = (Button) this.findViewById(R.id.btnSP13);

		int l = categories.length;

		// Only the first button starts with tag 1, which matches the default currentCategory.
		for (int i = 0; i < l; i++) {
			if (i == 0) {
				categoryButtons[i].setTag(1);
			} else {
				categoryButtons[i].setTag(0);
			}

			categoryButtons[i].setText(categories[i]);
			categoryButtons[i]
					.setOnClickListener(new Button.OnClickListener() {
						public void onClick(View v) {
							// The clicked button turns white and gets tag 1; every other button
							// gets the drawable back and tag 0.
							for (int j = 0; j < categoryButtons.length; j++) {
								if (categoryButtons[j].equals(v)) {

									categoryButtons[j].setBackgroundColor(Color
											.parseColor("#ffffff"));
									v.setTag(1);

									currentCategory = categories[j];
								} else {
									categoryButtons[j]
											.setBackgroundResource(R.drawable.c);
									categoryButtons[j].setTag(0);
								}
							}
							// The label is reset before loading because mode 2 does not change the
							// counter.
							pageText.setText(DbHelper
									.getPageLabel("spInfo Where SPCLS='"
											+ currentCategory + "'"));
							items = loadRecipes("", 1, 2, currentCategory);

							listView.setAdapter(new FoodListAdapter(
									SPInfo.this, items));

						}
					});

		}

		upButton = (Button) findViewById(R.id.btnSPUp);
		upButton.setOnClickListener(this.upListener);

		nextButton = (Button) findViewById(R.id.btnSPNext);
		nextButton.setOnClickListener(this.nextListener);
		newButton = (Button) findViewById(R.id.btnSPNew);
		newButton.setOnClickListener(newListener);

		searchButton = (Button) findViewById(R.id.btnSPSrc);
		searchButton.setOnClickListener(this.searchListener);

		nameEdit = (EditText) findViewById(R.id.edtSPName);

		nameEdit.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable editable) {

			}

			public void beforeTextChanged(CharSequence text,
					int start, int count, int after) {
			}

			// Runs on every keystroke with mode 2, as the 查询 button does: a non-empty string
			// searches, an empty one lists the first page, and the counter stays.
			public void onTextChanged(CharSequence text,
					int start, int before, int count) {

				for (Object object : items) {
					((Map) object).clear();
				}
				items.clear();
				items = loadRecipes(text.toString(), 1, 2,
						currentCategory);
				listView.setAdapter(new FoodListAdapter(SPInfo.this, items));

			}

		});

		// pageText and listView are assigned after the category and text handlers are attached;
		// those handlers only run on later input, when both are set.
		this.pageText = (TextView) this.findViewById(R.id.txtPage);
		listView = (ListView) findViewById(R.id.lvSPList);
		this.listView.setOnItemClickListener(this.itemClickListener);
		this.listView.setOnLongClickListener(new View.OnLongClickListener() {

			public boolean onLongClick(View v) {
				// Returning false does not consume the long press.
				return false;
			}

		});

		// SQLite matches table names regardless of case, so "spInfo" refers to the same table the
		// queries use.
		String count = DbHelper.getPageLabel("spInfo Where SPCLS='"
				+ currentCategory + "'");

		pageText.setText(count);

		items = loadRecipes("", 1, 2, currentCategory);

		adapter = new FoodListAdapter(SPInfo.this, items);
		listView.setAdapter(adapter);

		// Registering the list makes onCreateContextMenu run for long presses on its rows.
		this.registerForContextMenu(this.listView);

		LinearLayout ad = (LinearLayout) this.findViewById(R.id.lad);
		// The ad row stays collapsed unless the registration check below fails; any error creating
		// or loading the banner is swallowed.
		ad.setVisibility(View.GONE);

		/**
		 * 未达到广告删除条件时加载广告
		 */
		if (MainWnd.regState != Integer.valueOf(MainWnd.registeredValue).intValue()) {
			try {

				adView = new AdBanner(this, ad);
				ad.addView(adView);
				AdRequest adRequest = new AdRequest();
				adView.loadAd(adRequest);
			}

			catch (Exception ex) {

			}

		}
	}

	/**
	 * 查询按钮事件
	 */
	private View.OnClickListener searchListener = new SearchClickListener(this);

	/**
	 * These listener fields are built with the activity before onCreate assigns any view or the
	 * items list.
	 */
	private android.widget.AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

	/**
	 * 返回上一层
	 */
	private View.OnClickListener backListener = new ConfirmClickListener(this);

	/**
	 * 新增
	 */
	private View.OnClickListener newListener = new AddClickListener(
			this);

	private View.OnClickListener helpListener = new RecipeClickListener(
			this);

	/**
	 * 上一页
	 */
	private View.OnClickListener upListener = new CategoryClickListener(
			this);

	/**
	 * 下一页
	 */
	private View.OnClickListener nextListener = new CategoryToggleListener(
			this);

	/**
	 * Every row gets the same menu; item IDs 0 and 1 are what onContextItemSelected branches on.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		menu.setHeaderTitle("菜单选项");
		menu.add(0, 0, 0, "修改");
		menu.add(0, 1, 0, "删除");
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {

		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		String id = "";
		String name = "";
		try {

			// The target row's tag must be an ItemHolder whose nameView carries the recipe ID as
			// its tag; when no ID is read, the selection is consumed and nothing else happens.
			if (info.position >= 0) {
				ItemHolder m = (ItemHolder) ((RelativeLayout) info.targetView)
						.getTag();
				id = m.nameView.getTag().toString();
				name = m.nameView.getText().toString();
			}
			if (id.equals("")) {
				return true;
			}

			Intent intent;

			if (item.getItemId() == 0) {

				// flg 1 opens SPMake in its edit mode with this row's ID, name and the current
				// category.
				intent = new Intent(SPInfo.this, SPMake.class);
				intent.putExtra("flg", 1);
				intent.putExtra("SPID", id);
				intent.putExtra("SPName", name);
				intent.putExtra("SPCLS", currentCategory);
				startActivity(intent);

			} else if (item.getItemId() == 1) {

				SQLiteDatabase mSQLiteDatabase = MainWnd.getDatabase();
				try {
					try {

						// The recipe row and its SPTxt rows are deleted in one transaction;
						// execute returns errors as text, so neither delete rolls it back.
						mSQLiteDatabase.beginTransaction();
						DbHelper
								.execute("Delete From SPInfo Where ID=" + id);
						DbHelper
								.execute("Delete From SPTxt  Where SPID=" + id);
						mSQLiteDatabase.setTransactionSuccessful();
						Toaster.show("删除成功", SPInfo.this);
					} finally {
						mSQLiteDatabase.endTransaction();
					}
					// After a delete the list restarts at the first page of the current category;
					// mode 2 leaves the page label as it was.
					items = loadRecipes("", 1, 2, currentCategory);
					listView.setAdapter(new FoodListAdapter(SPInfo.this, items));
				} catch (Exception e) {
					// Errors from the transaction or the reload are shown with their text, and the
					// method still returns true.
					Toaster.show("删除失败，原因：" + e.toString(), SPInfo.this);
				}
			}

			return true;
		} catch (Exception ex) {
			Toaster.show("系统异常:" + ex.toString(), SPInfo.this);
			return true;
		}
	}

	@Override
	public void onDestroy() {
		// items, categoryButtons and listView are nulled after the banner is destroyed; a handler
		// running after this would find them null.
		if (adView != null) {
			adView.destroy();
		}
		items.clear();
		items = null;
		categoryButtons = null;
		listView = null;
		super.onDestroy();
	}
}
