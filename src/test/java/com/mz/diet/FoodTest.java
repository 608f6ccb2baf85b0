/*
 * Robolectric tests drive the recipe list, the recipe editor, the food search and the nutrient
 * browser through their buttons, lists and context menus. Each test then checks what the screens
 * show and which rows the database holds. The helpers build on one another: makeRecipe calls
 * newRecipe and addFood, and contextItem uses tap to pick a menu entry. A shadow of
 * LocalActivityManager builds embedded activities itself and keeps them by id, so a host screen
 * can embed a sub-activity and the test can fetch it back. The tests expect two seeded recipes to
 * exist before anything is added.
 */
package com.mz.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.massz.qmddjf.R;
import com.mz.calorie.DbHelper;
import com.mz.calorie.MealRow;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The shadow is installed for every test in this class, so any screen that embeds an activity goes
 * through it.
 */
@Config(shadows = FoodTest.ShadowLocalActivityManager.class)
public class FoodTest extends AppTest {
	/** Robolectric cannot launch embedded activities (ActivityThread.startActivityNow fails on SDK 35). */
	@Implements(LocalActivityManager.class)
	public static class ShadowLocalActivityManager {
		/**
		 * Activities created through startActivity, keyed by the id the host passed; an id that
		 * was never started gives null from getActivity.
		 */
		private final Map<String, Activity> started = new HashMap<String, Activity>();

		@Implementation
		protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
			// The intent must name an explicit component, and its class must extend Activity or
			// asSubclass throws ClassCastException.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// Runs the activity through create, start, postCreate and resume, so its views exist
			// before the host embeds its window.
			Activity a = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume().get();
			started.put(id, a);
			// The host puts this window's decor view into its own layout;
			// nutrientBrowserShowsAndScalesAFood checks that it lands in the container.
			return a.getWindow();
		}

		@Implementation
		protected Activity getActivity(String id) {
			return started.get(id);
		}
	}

	/**
	 * Builds a fresh row view from the adapter and clicks position i with id i, so the item click
	 * listener runs without needing laid-out children.
	 */
	static void tap(ListView lv, int i) {
		lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
	}

	static String dialogMessage() {
		// Reads the message of the most recently shown AlertDialog.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * Opens the editor through the list's New button and returns the SPMake it started.
	 */
	static SPMake newRecipe(SPInfo list) {
		list.findViewById(R.id.btnSPNew).performClick();
		return next(list, SPMake.class);
	}

	/**
	 * Searches for the food, taps the first result, which appends a MealRow to items, and types
	 * the grams into that newest row.
	 */
	static void addFood(SPMake make, String food, String grams) {
		make.ingredientNameEdit.setText(food);
		make.findViewById(R.id.btnSPSrc).performClick();
		make.sourceTable.getChildAt(0).performClick();
		((MealRow) make.items.get(make.items.size() - 1)).editText.setText(grams);
	}

	/**
	 * Builds a recipe of one food, 200 g of tomato, under the given name and saves it in whichever
	 * category the list has selected.
	 */
	static SPMake makeRecipe(SPInfo list, String name) {
		SPMake make = newRecipe(list);
		addFood(make, "番茄", "200");
		make.nameEdit.setText(name);
		make.findViewById(R.id.btnSPSave).performClick();
		return make;
	}

	static void contextItem(SPInfo list, int item) {
		// Runs pending main-thread work first so the list has child views; getChildAt(0) is then
		// its first visible row.
		ShadowLooper.idleMainLooper();
		list.listView.showContextMenuForChild(list.listView.getChildAt(0));
		ListView menu = ShadowAlertDialog.getLatestAlertDialog().getListView();
		// Item 0 must be the edit entry and item 1 the delete entry, so a reordered menu fails
		// here instead of running the wrong action.
		assertEquals(item == 0 ? "修改" : "删除", menu.getAdapter().getItem(item).toString());
		tap(menu, item);
	}

	@Test
	public void recipeListFindsViewsAndDeletes() {
		SPInfo list = openMenu("食谱列表", SPInfo.class);
		// The 13 category buttons must carry SPInfo.categories in the same order.
		for (int i = 0; i < 13; i++)
			assertEquals(SPInfo.categories[i], list.categoryButtons[i].getText().toString());
		makeRecipe(list, "番茄汤");
		// Typing a name filters as the text changes: only the new recipe matches, and clearing the
		// text brings back all three.
		list.nameEdit.setText("番茄");
		assertEquals(1, list.listView.getAdapter().getCount());
		list.nameEdit.setText("");
		assertEquals(3, list.listView.getAdapter().getCount());
		assertEquals("1/1", text(list, R.id.txtPage));
		// The search button also matches on pinyin.
		list.nameEdit.setText("tang");
		list.findViewById(R.id.btnSPSrc).performClick();
		assertEquals(1, list.listView.getAdapter().getCount());
		assertEquals("番茄汤", ((Map) list.items.get(0)).get("TCName"));

		tap(list.listView, 0);
		SPMake view = next(list, SPMake.class);
		assertEquals("食谱成份", text(view, R.id.tvMTit));
		// A recipe opened by tap is view-only, so save is hidden; 200 g of tomato at 19 kcal per
		// 100 g gives the 38 shown.
		assertEquals(View.INVISIBLE, view.findViewById(R.id.btnSPSave).getVisibility());
		assertEquals(1, view.items.size());
		assertEquals("38", view.summaryText.getText().toString());

		// Deletes the first row of the filtered list, which is the new recipe, leaving the two
		// seeded ones.
		contextItem(list, 1);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals("炒土豆丝;土豆烧黄豆", rows("Select SPName From SPInfo"));
		// Only the seeded recipes' ingredient rows remain; rows with SPID 3399 are left out of the
		// count.
		assertEquals("3", rows("Select Count(*) From SPTXT Where SPID<>3399"));
	}

	@Test
	public void makeRecipeSavesEditsAndResets() {
		SPInfo list = openMenu("食谱列表", SPInfo.class);
		SPMake make = newRecipe(list);
		addFood(make, "番茄", "200");
		addFood(make, "jidan", "50");
		// 200 g of tomato gives 38 kcal, so 50 g of egg adds 72, which is 144 kcal per 100 g.
		assertEquals("110", make.summaryText.getText().toString());
		make.nameEdit.setText("番茄炒蛋");
		make.findViewById(R.id.btnSPSave).performClick();
		assertEquals("保存成功 ", ShadowToast.getTextOfLatestToast());
		// The new recipe takes ID 3 after the two seeded ones, the default category and the pinyin
		// of its name; its ingredients are numbered in OrdID from 1 in the order they were added.
		assertEquals("3,素菜,番茄炒蛋,fanqiechaodan,110", rows("Select ID,SPCLS,SPName,PY,KCAL From SPInfo Where ID=3"));
		assertEquals("3,5,200,1;3,11,50,2", rows("Select SPID,FDID,FdNet,OrdID From SPTXT Where SPID=3"));

		list.nameEdit.setText("fanqiechaodan");
		// Filtering first makes the new recipe row 0, so item 0 opens it for editing in mode 1.
		contextItem(list, 0);
		SPMake edit = next(list, SPMake.class);
		assertEquals(1, edit.mode);
		assertEquals("110", edit.summaryText.getText().toString());
		((MealRow) edit.items.get(1)).editText.setText("100");
		edit.findViewById(R.id.btnSPSave).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否更新食谱？", dialogMessage());
		// An update needs confirmation; the looper is idled so that the toast posted after the
		// update can be read.
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("更新成功 ", ShadowToast.getTextOfLatestToast());
		// Raising the egg to 100 g gives 38 + 144 = 182.
		assertEquals("182", rows("Select KCAL From SPInfo Where ID=3"));
		assertEquals("5,200;11,100", rows("Select FDID,FdNet From SPTXT Where SPID=3 Order By OrdID"));

		// Clear empties the editor and switches it to mode 2.
		edit.findViewById(R.id.btnClear).performClick();
		assertEquals(2, edit.mode);
		assertEquals(0, edit.items.size());
		assertEquals(0, edit.selectedTable.getChildCount());
		assertEquals("0", edit.summaryText.getText().toString());
	}

	@Test
	public void foodLookupFindsByNameAndPinyin() {
		FdCF fd = openMenu("食物热量查询", FdCF.class);
		fd.searchInput.setText("番茄");
		fd.findViewById(R.id.btnFdSrc).performClick();
		assertEquals(1, fd.foodListView.getAdapter().getCount());
		fd.searchInput.setText("fanqie");
		fd.findViewById(R.id.btnFdSrc).performClick();
		assertEquals(1, fd.foodListView.getAdapter().getCount());
		tap(fd.foodListView, 0);
		CFText cf = next(fd, CFText.class);
		assertEquals("番茄", text(cf, R.id.fdtitle));
		assertEquals("热量千卡    19KCal", text(cf, R.id.KCAL12));

		// Switching to category browsing hides the result list and embeds the CF activity under
		// the id subActivity through the shadow.
		fd.findViewById(R.id.btnFdCF).performClick();
		assertEquals(View.GONE, fd.foodListView.getVisibility());
		assertEquals(View.VISIBLE, fd.categoryContainer.getVisibility());
		assertEquals(1, fd.categoryContainer.getChildCount());
		assertTrue(fd.getLocalActivityManager().getActivity("subActivity") instanceof CF);
	}

	@Test
	public void nutrientBrowserShowsAndScalesAFood() {
		CF1 cf1 = openMenu("食物营养成分", CF1.class);
		CF cf = (CF) cf1.getLocalActivityManager().getActivity("subActivity");
		// The hosted CF's decor view must be the first child of the container, which holds only if
		// the window the shadow returns was embedded.
		assertSame(cf.getWindow().getDecorView(), ((ViewGroup) cf1.findViewById(R.id.CCF)).getChildAt(0));
		ExpandableListView groups = cf.getExpandableListView();
		assertEquals(21, groups.getExpandableListAdapter().getGroupCount());
		assertEquals(6, groups.getExpandableListAdapter().getChildrenCount(0));
		// With group 0 expanded, flat position 1 is that group's first child rather than a group
		// header.
		groups.expandGroup(0);
		tap(groups, 1);
		CFLst lst = next(cf, CFLst.class);
		assertEquals("小麦及其制品", text(lst, R.id.tvMTit));
		ListView foods = (ListView) lst.findViewById(R.id.lstCFLst);
		assertEquals(1, foods.getAdapter().getCount());
		tap(foods, 0);
		CFText food = next(lst, CFText.class);
		assertEquals("小麦粉", text(food, R.id.fdtitle));
		// txts is indexed by nutrient: index 1 is energy, 3 is protein and 26 is selenium.
		assertEquals("热量千卡    344KCal", food.txts[1].getText().toString());
		assertEquals("蛋白质          11.2克", food.txts[3].getText().toString());
		assertEquals("硒(Se)    5.36微克", food.txts[26].getText().toString());
		((TextView) food.findViewById(R.id.edtNet)).setText("50");
		food.findViewById(R.id.btnCalculate).performClick();
		// At 50 g each value is half the per-100 g figure: 344 becomes 172.0 and 11.2 becomes 5.6.
		assertEquals("热量千卡    172.0KCal", food.txts[1].getText().toString());
		assertEquals("蛋白质          5.6克", food.txts[3].getText().toString());
	}

	@Test
	public void recipeListPagesThirtyAtATime() {
		SPInfo list = openMenu("食谱列表", SPInfo.class);
		list.findViewById(R.id.btnSPUp).performClick();
		list.findViewById(R.id.btnSPNext).performClick();
		// With only the two seeded recipes there is a single page, and Up and Next do not move
		// past it.
		assertEquals("1/1", text(list, R.id.txtPage));
		assertEquals(2, list.listView.getAdapter().getCount());
		// IDs 3 to 65 add 63 recipes, 65 in all, which at 30 per page gives pages of 30, 30 and 5.
		for (int i = 3; i <= 65; i++)
			DbHelper.execute("Insert Into SPInfo(ID,SPCLS,SPName,PY,KCAL) Values(" + i + ",'素菜','r" + i + "','r',1)");
		// Reopens the list so it reloads with the inserted rows.
		list = openMenu("食谱列表", SPInfo.class);
		String[] expect = { "1/3 炒土豆丝", "2/3 r31", "3/3 r61", "3/3 r61", "2/3 r31", "1/3 炒土豆丝", "1/3 炒土豆丝" };
		int[] sizes = { 30, 30, 5, 5, 30, 30, 30 };
		for (int step = 0; step < expect.length; step++) {
			// Steps 1 to 3 press Next and steps 4 to 6 press Up; steps 3 and 6 press at the last
			// and the first page and must leave the page unchanged.
			if (step > 0)
				list.findViewById(step <= 3 ? R.id.btnSPNext : R.id.btnSPUp).performClick();
			assertEquals(expect[step], text(list, R.id.txtPage) + " "
					+ ((Map) list.items.get(0)).get("TCName"));
			assertEquals(sizes[step], list.listView.getAdapter().getCount());
		}
		// Category 1 holds no recipes, so the pager shows 0/0 and the list is empty.
		list.categoryButtons[1].performClick();
		assertEquals("0/0", text(list, R.id.txtPage));
		assertEquals(0, list.listView.getAdapter().getCount());
	}

	@Test
	public void recipeSaveRefusesMissingAndDuplicateNames() {
		SPInfo list = openMenu("食谱列表", SPInfo.class);
		SPMake make = newRecipe(list);
		make.nameEdit.setText("汤");
		make.findViewById(R.id.btnSPSave).performClick();
		assertEquals("没有选择食物，不能保存", ShadowToast.getTextOfLatestToast());
		addFood(make, "番茄", "200");
		// A name that is only a space counts as missing.
		make.nameEdit.setText(" ");
		make.findViewById(R.id.btnSPSave).performClick();
		assertEquals("食谱名称没有填写", ShadowToast.getTextOfLatestToast());

		makeRecipe(list, "番茄汤");
		// A second recipe with the same name in the same category is refused with a dialog and is
		// not stored.
		makeRecipe(list, "番茄汤");
		assertEquals("食谱名称重复，不能保存", dialogMessage());
		assertEquals("1", rows("Select Count(*) From SPInfo Where SPName='番茄汤'"));
		// Once category 5 is selected, the same name can be saved again, so the name check applies
		// within one category.
		list.categoryButtons[5].performClick();
		SPMake soup = makeRecipe(list, "番茄汤");
		assertEquals("汤类", soup.category);
		assertEquals("素菜;汤类", rows("Select SPCLS From SPInfo Where SPName='番茄汤' Order By ID"));
	}

	@Test
	public void weightCalculationRefusesBadWeights() {
		FdCF fd = openMenu("食物热量查询", FdCF.class);
		fd.searchInput.setText("dami");
		fd.findViewById(R.id.btnFdSrc).performClick();
		tap(fd.foodListView, 0);
		CFText food = next(fd, CFText.class);
		for (String bad : new String[] { "", "-5", "abc" }) {
			// Kept so the check below proves that each bad weight showed a new dialog, not the
			// previous one.
			AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
			((TextView) food.findViewById(R.id.edtNet)).setText(bad);
			food.findViewById(R.id.btnCalculate).performClick();
			assertNotSame(before, ShadowAlertDialog.getLatestAlertDialog());
			assertEquals("输入数值错误，重量只能为大于0以上的数据。", dialogMessage());
			// Empty, negative and non-numeric weights all leave the per-100 g energy unchanged.
			assertEquals("热量千卡    346KCal", food.txts[1].getText().toString());
		}
	}
}
