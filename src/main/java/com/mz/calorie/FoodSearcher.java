/*
 * Fills the meal-entry tables of the record screen. search adds one clickable row to sourceTable
 * for each food or recipe whose name or pinyin contains the text. loadComposition and loadRecipe
 * add the stored parts of a combo or recipe straight to the chosen table. Every chosen row is made
 * by an AddRowClickListener, which reads the FoodTag tagged on a view and appends a MealRow to the
 * shared items list. updateTotal turns grams times kcalPerGram into each row's kcal and the sum.
 */
package com.mz.calorie;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import com.mz.diet.MainWnd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds foods and recipes, loads the rows of a combo or recipe and sums the kcal of the chosen rows.
 */
public final class FoodSearcher {
	// 列：ID、名称、每克热量、蛋白质、脂肪、碳水化合物、默认份量；下标为模式（0:食物、1:食谱）
	private static final String[] SQL = {
		"Select ID,fdName,KCAL/100.0,PRO,FAT,CHO,100 From FoodList Where ",
		"Select ID,SPName,(Select Sum(KCal*FdNet)/100.0/Sum(FdNet) From SPTXT Where SPID=SPInfo.ID),0,0,0,"
			+ "(Select Sum(FdNet) From SPTXT Where SPID=SPInfo.ID) From SPInfo Where "};
	/**
	 * Name column for each mode, in the same order as SQL. search uses it only when the text is
	 * not single-byte; otherwise it matches the PY column.
	 */
	private static final String[] NAME = {"fdName", "SPName"};

	private static FoodTag tag(Cursor c, int flag) {
		FoodTag ft = new FoodTag();
		ft.id = c.getInt(0);
		ft.name = c.getString(1);
		// Column 2 is kcal per gram. A food with KCAL 250 per 100 g gives 2.5. A recipe gives the
		// weight-weighted mean of its parts, so 200 g at 100 and 100 g at 400 give (20000 + 40000)
		// / 100 / 300 = 2.0.
		ft.kcalPerGram = c.getFloat(2);
		ft.protein = c.getFloat(3);
		ft.fat = c.getFloat(4);
		ft.carb = c.getFloat(5);
		ft.flag = flag;
		// Column 6 is 100 for a food and the recipe's total net weight for a recipe, 300 in the
		// example above.
		ft.defaultAmount = c.getInt(6);
		return ft;
	}

	//查找食物或食谱，每条结果一行，点击后加入已选表格
	public static void search(String text, Context context, TableLayout selectedTable,
			TableLayout sourceTable, List items, TextView total, int mode) {
		String col = Toaster.isSingleByte(text) ? "PY" : NAME[mode];
		// The % on both sides makes this a substring match, so an empty text lists every row whose
		// column is not null.
		Cursor c = MainWnd.getDatabase().rawQuery(SQL[mode] + col + " Like ?", new String[] {"%" + text + "%"});
		// One listener serves every result row; it learns what to add from the FoodTag set as the
		// view's tag below.
		View.OnClickListener add = new AddRowClickListener(selectedTable, context, mode, items, total);
		while (c.moveToNext()) {
			TextView tv = new TextView(context);
			FoodTag ft = tag(c, mode);
			tv.setText(ft.name);
			tv.setTextColor(Color.BLACK);
			tv.setTextSize(18);
			tv.setTag(ft);
			tv.setOnClickListener(add);
			sourceTable.addView(tv);
		}
		if (c.getCount() == 0)
			Toaster.show("没有找到" + text, context);
		c.close();
	}

	//重新计算每行热量和总热量
	public static void updateTotal(List items, TextView total) {
		float sum = 0;
		String text = "";
		for (int i = 0; i < items.size(); i++) {
			MealRow row = (MealRow) items.get(i);
			String s = row.editText.getText().toString().trim();
			// Cleared first, so an unchecked or blank row shows no kcal.
			row.textView.setText("");
			if (row.checkBox.isChecked() && !s.equals("")) {
				// The amount is read as grams, so 150 at 2.5 kcal/g gives 375; the trimmed text
				// must parse as a float.
				float kcal = Float.valueOf(s) * ((FoodTag) row.editText.getTag()).kcalPerGram;
				row.textView.setText(String.valueOf((int) kcal));
				sum += kcal;
				// The total is the truncated float sum, not the sum of truncated rows: two rows of
				// 49.5 show 49 each and 99 in total. With no counted row the total stays empty
				// rather than 0.
				text = String.valueOf((int) sum);
			}
		}
		total.setText(text);
	}

	//某分类的套餐列表，name为空时全部
	public static List listCombos(String tcCls, String name) {
		List list = new ArrayList();
		Cursor c = MainWnd.getDatabase().rawQuery("Select ID,TCName,KCAL From TC Where TCCLS=? And TCName Like ? Order By ID",
				new String[] {tcCls, "%" + name + "%"});
		while (c.moveToNext()) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("TCName", c.getString(1));
			map.put("TCKCal", c.getString(2) + "(KCal)");
			map.put("id", c.getString(0));
			list.add(map);
		}
		c.close();
		return list;
	}

	//套餐成份：按Flg从食物或食谱重建标签，填入重量
	public static void loadComposition(String tcCls, String tcName, Context context,
			TableLayout table, List items, TextView total) {
		SQLiteDatabase db = MainWnd.getDatabase();
		AddRowClickListener add = new AddRowClickListener(table, context, 0, items, total);
		Cursor c = db.rawQuery("Select L.FID,L.Flg,L.FNet From TCLst L,TC T Where L.TID=T.ID And T.TCCLS=? And T.TCName=? Order By L.ID",
				new String[] {tcCls, tcName});
		while (c.moveToNext()) {
			int flag = c.getInt(1);
			// Flg picks the food or the recipe query, so kcal comes from the source table as it is
			// now, while the weight is the stored FNet. A part whose source row is gone is
			// skipped.
			Cursor t = db.rawQuery(SQL[flag] + "ID=?", new String[] {c.getString(0)});
			if (t.moveToFirst())
				addRow(add, tag(t, flag), c.getString(2), items, context);
			t.close();
		}
		c.close();
	}

	//食谱成份
	public static void loadRecipe(String recipeId, Context context, TableLayout table,
			List items, TextView total) {
		AddRowClickListener add = new AddRowClickListener(table, context, 0, items, total);
		// Each recipe part is added as a food (flag 0), with FDID as its id and FdNet as its
		// weight.
		Cursor c = MainWnd.getDatabase().rawQuery("Select FDID,FdName,KCal/100.0,PRO,FAT,CHO,FdNet From SPTXT Where SPID=? Order By OrdID",
				new String[] {recipeId});
		while (c.moveToNext())
			addRow(add, tag(c, 0), c.getString(6), items, context);
		c.close();
	}

	// The row is built by AddRowClickListener as for a click; a new row then gets its weight, which
	// its watcher adds to the total.
	private static void addRow(AddRowClickListener add, FoodTag ft, String net, List items, Context context) {
		View v = new View(context);
		v.setTag(ft);
		// The listener is expected to append, so the new row would sit at index n. If nothing was
		// appended, no weight is set.
		int n = items.size();
		add.onClick(v);
		if (items.size() > n)
			((MealRow) items.get(n)).editText.setText(net);
	}
}
