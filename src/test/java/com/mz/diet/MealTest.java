/*
 * Robolectric tests for meal records and meal combos build recipes and combos in their editors and
 * record meals for each meal slot. They then check the totals, toasts and the rows in TC, TCLst,
 * TCJL and TCJLMX. makeRecipe and makeCombo save through the UI and assert that the save
 * succeeded. openMeal opens one slot from the daily screen, and menu fakes a context menu item so
 * that onContextItemSelected can be called directly. Later steps in a test rely on data that
 * earlier helpers saved in the same test.
 */
package com.mz.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.massz.qmddjf.R;
import com.mz.calorie.MealRow;

import java.util.List;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class MealTest extends AppTest {
	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Presses a button of the latest AlertDialog, then idles the main looper so work the button
	 * posts, such as a toast, has run.
	 */
	static void dialog(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	static View row(ListView list, int i) {
		// A fresh row view for position i from the adapter, not a laid-out child.
		return list.getAdapter().getView(i, null, list);
	}

	/** The item of the context menu as the platform hands it over for the long-pressed row. */
	static MenuItem menu(int id, ListView list, int i) {
		final View v = row(list, i);
		final int pos = i;
		// A plain RoboMenuItem carries no menu info; the override supplies the row view and
		// position that the handlers read.
		return new RoboMenuItem(id) {
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				return new AdapterView.AdapterContextMenuInfo(v, pos, 0);
			}
		};
	}

	/** Taps the first search result and types the amount into the row it added. */
	static void pick(TableLayout results, List items, String amount) {
		results.getChildAt(0).performClick();
		((MealRow) items.get(items.size() - 1)).editText.setText(amount);
	}

	static void addRow(TCMake m, String name, String amount) {
		m.srcField.setText(name);
		click(m, R.id.btnSetTCSrc);
		pick(m.srcTable, m.items, amount);
	}

	/**
	 * Saves a recipe of one food through the recipe list and fails unless the save toast appears.
	 */
	static void makeRecipe(String food, String amount, String name) {
		SPInfo sp = openMenu("食谱列表", SPInfo.class);
		click(sp, R.id.btnSPNew);
		SPMake m = next(sp, SPMake.class);
		((EditText) m.findViewById(R.id.edtCFName)).setText(food);
		click(m, R.id.btnSPSrc);
		pick(m.sourceTable, m.items, amount);
		m.nameEdit.setText(name);
		click(m, R.id.btnSPSave);
		assertEquals("保存成功 ", toast());
	}

	/** A breakfast combo of one food, from TCList's 新增; with no user row the share warning asks first. */
	static void makeCombo(TCList list, String food, String amount, String name) {
		click(list, R.id.btnTCLNew);
		TCMake m = next(list, TCMake.class);
		addRow(m, food, amount);
		m.nameField.setText(name);
		click(m, R.id.btnSetTCSave);
		dialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals("保存成功 ", toast());
	}

	static TCJL openMeal(TC tc, int i) {
		ListView list = (ListView) tc.findViewById(R.id.lstCN);
		list.performItemClick(row(list, i), i, 0);
		return next(tc, TCJL.class);
	}

	@Test
	public void todaysMealsReloadAfterARecordAndDeleteIt() {
		TC tc = openMenu("饮食记录", TC.class);
		ListView list = (ListView) tc.findViewById(R.id.lstCN);
		// The daily screen lists six meal slots, and row 2 opens the lunch record.
		assertEquals(6, list.getAdapter().getCount());
		TCJL j = openMeal(tc, 2);
		assertEquals("【午餐】热量记录", ((TextView) j.findViewById(R.id.iTCJL).findViewById(R.id.tvMTit)).getText());
		// btnTCJL2 switches the search to single foods; btnTCJL3 is the one used for recipes.
		click(j, R.id.btnTCJL2);
		((EditText) j.findViewById(R.id.edtTCJLSrc)).setText("番茄");
		click(j, R.id.btnTCJLSrc);
		pick(j.srcTable, j.tempList, "150");
		click(j, R.id.btnTCJLSave);
		j.findViewById(R.id.iTCJL).findViewById(R.id.btnMBack).performClick();
		// The result code is handed back by hand, since the daily screen only refreshes in
		// onActivityResult.
		tc.onActivityResult(0, shadowOf(j).getResultCode(), null);
		// 150 g of tomato at 19 kcal per 100 g is 28.5, shown as 28 both in the row and in the day
		// total.
		assertEquals("28KCal", ((TextView) row(list, 2).findViewById(R.id.txtKCal)).getText().toString());
		assertEquals("28KCal", text(tc, R.id.txtTCYSRL));
		// Item 0 on row 2 deletes that record, removing its header row and its detail rows.
		tc.onContextItemSelected(menu(0, list, 2));
		assertEquals("删除成功", toast());
		assertEquals("", rows("Select * From TCJL") + rows("Select * From TCJLMX"));
		assertEquals("0KCal", text(tc, R.id.txtTCYSRL));
	}

	@Test
	public void recordAMealFromAComboARecipeAndAFood() {
		makeRecipe("鸡蛋", "100", "蒸蛋");
		makeCombo(openMenu("配餐列表", TCList.class), "番茄", "150", "番茄早餐");
		TCJL j = openMeal(openMenu("饮食记录", TC.class), 0);
		// Only the combo saved above is offered, and tapping it loads its 28 kcal.
		assertEquals(1, j.nameList.getAdapter().getCount());
		j.nameList.performItemClick(row(j.nameList, 0), 0, 0);
		assertEquals("28", j.totalView.getText().toString());
		click(j, R.id.btnClear);
		assertEquals(0, j.cfTable.getChildCount());
		assertEquals("0", j.totalView.getText().toString());
		click(j, R.id.btnTCJL3);
		((EditText) j.findViewById(R.id.edtTCJLSrc)).setText("蒸蛋");
		click(j, R.id.btnTCJLSrc);
		pick(j.srcTable, j.tempList, "30");
		click(j, R.id.btnTCJL2);
		((EditText) j.findViewById(R.id.edtTCJLSrc)).setText("番茄");
		click(j, R.id.btnTCJLSrc);
		pick(j.srcTable, j.tempList, "150");
		// 30 g of the egg recipe at 144 kcal per 100 g gives 43, plus 28 from the tomato, for 71.
		assertEquals("71", j.totalView.getText().toString());
		click(j, R.id.edtTCJLDate);
		DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The picker's month is zero-based, so month 4 is stored as 05 in the record.
		d.updateDate(2024, 4, 1);
		d.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		click(j, R.id.btnTCJLSave);
		assertEquals("保存成功", toast());
		assertEquals("1,2024-05-01,早餐,71", rows("Select * From TCJL"));
		// Flg is 1 for a recipe row and 0 for a food row.
		assertEquals("1,蒸蛋,30,43,1;1,番茄,150,28,0", rows("Select TCID,FName,FNet,KCal,Flg From TCJLMX"));
	}

	@Test
	public void comboListShowsTheClassAndOpensEditsOrDeletesACombo() {
		makeCombo(openMenu("配餐列表", TCList.class), "番茄", "150", "番茄早餐");
		TCList list = openMenu("配餐列表", TCList.class);
		assertEquals("番茄早餐", ((TextView) row(list.nameList, 0).findViewById(R.id.txtMTCName)).getText());
		// setButtons[1] shows another class that has no combos; setButtons[0] returns to the class
		// of the saved combo.
		list.setButtons[1].performClick();
		assertEquals(0, list.nameList.getAdapter().getCount());
		list.setButtons[0].performClick();
		list.nameList.performItemClick(row(list.nameList, 0), 0, 0);
		TCMake view = next(list, TCMake.class);
		// A tap opens the combo read-only with flag 0; context item 0 opens it for editing with
		// flag 2, and item 1 deletes it after confirmation.
		assertEquals(0, view.flag);
		assertEquals("28", view.calorieView.getText().toString());
		list.onContextItemSelected(menu(0, list.nameList, 0));
		TCMake edit = next(list, TCMake.class);
		assertEquals(2, edit.flag);
		assertEquals("番茄早餐", edit.nameField.getText().toString());
		list.onContextItemSelected(menu(1, list.nameList, 0));
		dialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals("删除成功 ", toast());
		assertEquals("", rows("Select * From TC") + rows("Select * From TCLst"));
		assertEquals(0, list.nameList.getAdapter().getCount());
		// the delete closed the database; the next screen reopens it
		makeCombo(list, "苹果", "100", "苹果早餐");
		assertEquals("苹果早餐", rows("Select TCName From TC"));
	}

	@Test
	public void makeAComboFromARecipeAndAFoodThenUpdateIt() {
		makeRecipe("鸡蛋", "100", "蒸蛋");
		TCList list = openMenu("配餐列表", TCList.class);
		// Choosing class 2 before New stores TCCLS 2, and here the save shows its toast with no
		// confirmation dialog.
		list.setButtons[1].performClick();
		click(list, R.id.btnTCLNew);
		TCMake m = next(list, TCMake.class);
		// btnSP and btnFD switch the search between recipes and foods before each row is added.
		click(m, R.id.btnSP);
		addRow(m, "蒸蛋", "30");
		click(m, R.id.btnFD);
		addRow(m, "番茄", "150");
		assertEquals("71", m.calorieView.getText().toString());
		m.nameField.setText("加餐一");
		click(m, R.id.btnSetTCSave);
		assertEquals("保存成功 ", toast());
		assertEquals("2,加餐一,71", rows("Select TCCLS,TCName,KCAL From TC"));
		assertEquals("蒸蛋,30,43,1;番茄,150,28,0", rows("Select FName,FNet,KCal,Flg From TCLst Order By ID"));
		list.setButtons[1].performClick();
		list.onContextItemSelected(menu(0, list.nameList, 0));
		TCMake e = next(list, TCMake.class);
		assertEquals("71", e.calorieView.getText().toString());
		((MealRow) e.items.get(1)).editText.setText("250");
		click(e, R.id.btnSetTCSave);
		dialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals("更新成功 ", toast());
		// The tomato raised to 250 g gives 47.5, stored as 47, so the total is 43 + 47 = 90.
		assertEquals("2,加餐一,90", rows("Select TCCLS,TCName,KCAL From TC"));
		assertEquals("蒸蛋,30,43,1;番茄,250,47,0", rows("Select FName,FNet,KCal,Flg From TCLst Order By ID"));
		// Clear empties the rows, the table, the name and the total.
		click(e, R.id.btnClear);
		assertEquals(0, e.cfTable.getChildCount() + e.items.size());
		assertEquals("", e.nameField.getText().toString());
		assertEquals("0", e.calorieView.getText().toString());
	}

	@Test
	public void saveComboChecksItsInputAndWarnsPastTheBreakfastShare() {
		SET set = openMenu("设置", SET.class);
		set.maleRadio.setChecked(true);
		set.ageEdit.setText("30");
		set.weightEdit.setText("70");
		set.heightEdit.setText("175");
		set.hd1Radio.setChecked(true);
		click(set, R.id.btnSetSave);
		assertEquals("保存成功", toast());
		TCList list = openMenu("配餐列表", TCList.class);
		// Saving the settings sets the daily energy that the breakfast share is measured against.
		int daily = Integer.parseInt(MainWnd.dailyCalorie);
		assertTrue(daily > 0);
		click(list, R.id.btnTCLNew);
		TCMake m = next(list, TCMake.class);
		click(m, R.id.btnSetTCSave);
		assertEquals("没有选择食物，不能保存", toast());
		// The missing name is reported before the missing weight, even though both are missing
		// here.
		addRow(m, "小麦粉", "");
		click(m, R.id.btnSetTCSave);
		assertEquals("套餐名称没有填写", toast());
		m.nameField.setText("面");
		EditText amount = ((MealRow) m.items.get(0)).editText;
		amount.setText("100");
		amount.setText("");
		click(m, R.id.btnSetTCSave);
		assertEquals("食物重量没有录入", toast());
		// Wheat flour gives 3.44 kcal per gram, so this weight puts breakfast at about 40% of the
		// daily energy and the warning appears.
		amount.setText(String.valueOf((int) (daily * 0.4 / 3.44)));
		click(m, R.id.btnSetTCSave);
		assertTrue(((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText()
				.toString().contains("早餐热量大于每日推荐热量（" + daily + "KCAL）"));
		// Declining the warning stores nothing; at about 30% the save goes through with no dialog.
		dialog(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("", rows("Select * From TC"));
		amount.setText(String.valueOf((int) (daily * 0.3 / 3.44)));
		click(m, R.id.btnSetTCSave);
		assertEquals("面", rows("Select TCName From TC"));
	}
}
