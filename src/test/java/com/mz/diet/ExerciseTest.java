/*
 * Robolectric tests of the exercise, weight and analysis screens. Each screen is opened from the
 * main menu through AppTest's helpers on a new database, then driven by typing into fields and
 * clicking buttons. Checks read toasts, dialogs, views and tables through rows, while sql seeds
 * tables directly, sometimes after a screen is open.
 */
package com.mz.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.massz.qmddjf.R;
import com.mz.calorie.CalorieChartView;
import com.mz.calorie.ChartView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ExerciseTest extends AppTest {
	static void sql(String s) {
		MainWnd.getDatabase().execSQL(s);
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	/**
	 * The reset ensures the toast read belongs to this click and not an earlier one.
	 */
	static String toastOf(Activity a, int button) {
		ShadowToast.reset();
		a.findViewById(button).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Both dates must be year-month-day; joined with "-" they split into six parts for the start
	 * and end year, month and day fields.
	 */
	static void range(Activity a, String from, String to) {
		String[] d = (from + "-" + to).split("-");
		int[] ids = { R.id.edtYear, R.id.edtMonth, R.id.edtDay, R.id.edtYear1, R.id.edtMonth1, R.id.edtDay1 };
		for (int i = 0; i < 6; i++)
			type(a, ids[i], d[i]);
	}

	static TableLayout items(YDXHSet set) {
		return (TableLayout) ((LinearLayout) set.findViewById(R.id.llYDXXList)).getChildAt(0);
	}

	/**
	 * The click only asks for YDXHSet; next starts it from that Intent.
	 */
	static YDXHSet openSet(YDXH ydxh) {
		ydxh.findViewById(R.id.btnSetYDXH).performClick();
		return next(ydxh, YDXHSet.class);
	}

	static AddHT openAdd() {
		YDXHSet set = openSet(openMenu("运动消耗热量", YDXH.class));
		set.findViewById(R.id.btnYDXXAdd).performClick();
		return next(set, AddHT.class);
	}

	@Test
	public void exerciseMinutesGiveTheTotalAddedToTheDay() {
		YDXH ydxh = openMenu("运动消耗热量", YDXH.class);
		assertEquals(10, ydxh.items.size());
		((EditText) ydxh.items.get(0)).setText("30");
		((EditText) ydxh.items.get(2)).setText("10");
		// Typing minutes updates the result at once, with no button press.
		assertEquals("160.0", text(ydxh.resultText));
		type(ydxh, R.id.edtYDXXYear, "2024");
		type(ydxh, R.id.edtYDXXMonth, "3");
		type(ydxh, R.id.edtYDXXDay, "5");
		ydxh.findViewById(R.id.btnSaveYDXX).performClick();
		assertEquals("保存成功", toastOf(ydxh, R.id.btnSaveYDXX));
		// Save was clicked twice, once directly and once inside toastOf, yet the day has one HT
		// row holding 320, twice the 160 shown, so a second save adds to the day's row.
		assertEquals("1 320", rows("Select count(*)||' '||sum(KCal) From HT Where RDate='2024-03-05'"));

		ydxh.findViewById(R.id.btnYDXXHisList).performClick();
		next(ydxh, YDXHList.class);
		YDXHSet set = openSet(ydxh);
		((TableRow) items(set).getChildAt(0)).getChildAt(0).performClick();
		set.findViewById(R.id.iYDXHSET).findViewById(R.id.btnMBack).performClick();
		assertTrue(set.isFinishing());
		// Robolectric delivers no result by itself, so the settings page's result is passed back
		// by hand. After that, YDXH has 9 items instead of 10, following the check-box click on
		// the first item.
		shadowOf(ydxh).receiveResult(set.getIntent(), shadowOf(set).getResultCode(), null);
		assertEquals(9, ydxh.items.size());
	}

	@Test
	public void historyListsTheDaysOfTheRangeWithCountAndSum() {
		YDXH ydxh = openMenu("运动消耗热量", YDXH.class);
		sql("Insert Into HT(RDate,KCal) Values('2024-03-01',100),('2024-03-05',160.5),('2024-04-01',50)");
		ydxh.findViewById(R.id.btnYDXXHisList).performClick();
		YDXHList list = next(ydxh, YDXHList.class);
		// The start is typed without zero padding and still matches the stored 2024-03-01, while
		// the April row falls outside the range.
		range(list, "2024-3-1", "2024-03-31");
		list.findViewById(R.id.btnSrcYDList).performClick();
		assertEquals(View.VISIBLE, list.resultLayout.getVisibility());
		assertEquals("查询结果  共2条", text(list.resultText));
		// 100 + 160.5 = 260.5 shows as 260, while the day's own line below keeps 160.5.
		assertEquals("260", text(list.calSumText));
		assertEquals(2, list.resultTable.getChildCount());
		assertEquals("      160.5 Kcal", text(((TableRow) list.resultTable.getChildAt(1)).getChildAt(1)));
	}

	@Test
	public void itemSettingsPageSearchFlagDeleteAndAdd() {
		YDXH ydxh = openMenu("运动消耗热量", YDXH.class);
		// An eleventh item, past the 10 built in, makes a second page.
		sql("Insert Into YDXX Values(11,2,'quanji','拳击',9.5,0,1)");
		YDXHSet set = openSet(ydxh);
		assertEquals("1/2", text(set.pageText));
		assertEquals(10, items(set).getChildCount());
		// A built-in item's row has only its check box; the added item's row on page 2 also has a
		// second child whose click deletes it.
		assertEquals(1, ((TableRow) items(set).getChildAt(0)).getChildCount());

		set.findViewById(R.id.btnYDXXSetNext).performClick();
		assertEquals("2/2", text(set.pageText));
		TableRow row = (TableRow) items(set).getChildAt(0);
		CheckBox box = (CheckBox) row.getChildAt(0);
		assertEquals("拳击(9.5KCal/分钟)", text(box));
		box.performClick();
		// Clicking the box stores Flag 1 for the item, which was inserted with 0.
		assertEquals("1", rows("Select Flag From YDXX Where ID=11"));
		row.getChildAt(1).performClick();
		assertEquals("删除成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals("0", rows("Select count(*) From YDXX Where ID=11"));
		assertEquals(0, items(set).getChildCount());

		// pao finds 慢跑 through its pinyin, while 跳 matches two names.
		set.searchInput.setText("pao");
		assertEquals(1, items(set).getChildCount());
		assertTrue(text(((TableRow) items(set).getChildAt(0)).getChildAt(0)).startsWith("慢跑"));
		set.searchInput.setText("跳");
		assertEquals(2, items(set).getChildCount());

		set.findViewById(R.id.btnYDXXAdd).performClick();
		next(set, AddHT.class);
	}

	@Test
	public void addedItemIsStoredWithItsPinyinInANewCategory() {
		AddHT add = openAdd();
		type(add, R.id.edtHTName, "拳击");
		type(add, R.id.edtHTKCal, "9.5");
		assertEquals("保存成功", toastOf(add, R.id.btnSave));
		// The new item gets the next id, 11, class 2, the pinyin of its name, and Flag and UFlag
		// both 1.
		assertEquals("11 2 quanji 9.5 1 1",
				rows("Select ID||' '||CLSID||' '||PY||' '||KCAL||' '||Flag||' '||UFlag From YDXX Where HTName='拳击'"));
	}

	@Test
	public void addItemRefusesBlanksTooManyKcalAndDuplicates() {
		AddHT add = openAdd();
		// Each case is name, kcal per minute and the expected toast. A blank field, 41 per minute,
		// a lone dot and the name of a built-in item are all refused.
		String[][] cases = { { "", "5", "运动项目名称没有填写" }, { "拳击", "", "每分钟消耗的热量没有填写" },
				{ "拳击", "41", "填写的每分钟消耗的热量太大。" }, { "拳击", ".", "每分钟消耗的热量输入有误" }, { "散步", "3", "活动项目名称不能重复" } };
		for (String[] c : cases) {
			type(add, R.id.edtHTName, c[0]);
			type(add, R.id.edtHTKCal, c[1]);
			assertEquals(c[2], toastOf(add, R.id.btnSave));
		}
		// None of the refused saves added a row to the 10 built-in items.
		assertEquals("10", rows("Select count(*) From YDXX"));
	}

	@Test
	public void weightIsSavedWithTheBodyStateAndRecentRecordsListed() {
		TZJL tzjl = openMenu("体重记录", TZJL.class);
		TextView heading = (TextView) tzjl.findViewById(R.id.txtLsterTimes);
		assertEquals("暂无体重记录", text(heading));
		sql("Insert Into Usr(Sex,Age,TZ,SG) Values(1,30,70,175)");
		sql("Insert Into TZ(TZ,Flag,RDate) Values(71,'','2024-03-01'),(72,'','2024-03-02')");
		type(tzjl, R.id.edtYear, "2024");
		type(tzjl, R.id.edtMonth, "3");
		type(tzjl, R.id.edtDay, "5");
		// Spaces around the weight are accepted.
		type(tzjl, R.id.edtTZ, " 90 ");
		assertEquals("保存成功", toastOf(tzjl, R.id.btnSaveTZ));
		// The saved row carries a body-state text derived with the Usr row inserted above, and the
		// new weight also replaces Usr's TZ.
		assertEquals("90 肥胖;超重:16Kg", rows("Select TZ||' '||Flag From TZ Where RDate='2024-03-05'"));
		assertEquals("90", rows("Select TZ From Usr"));
		// The heading counts the two seeded records plus the new one.
		assertEquals("最近3次体重记录", text(heading));

		tzjl.findViewById(R.id.txtGD).performClick();
		assertEquals(View.VISIBLE, tzjl.queryLayout.getVisibility());
		type(tzjl, R.id.edtTZNum, "2");
		tzjl.findViewById(R.id.btnTZSrc).performClick();
		assertEquals("最近2次体重记录", text(heading));
	}

	@Test
	public void weightInputChecks() {
		TZJL tzjl = openMenu("体重记录", TZJL.class);
		// 2011 is refused just like an empty year; so are month 13, day 32, February 30, a weight
		// of 401 and a weight with a fraction.
		String[][] cases = { { "", "3", "5", "60", "输入年份有错误" }, { "2011", "3", "5", "60", "输入年份有错误" },
				{ "2024", "13", "5", "60", "输入月份有错误" }, { "2024", "3", "32", "60", "输入天数有错误" },
				{ "2024", "2", "30", "60", "日期有误" }, { "2024", "3", "5", "", "输入的体重有误" },
				{ "2024", "3", "5", "401", "输入的体重有误" }, { "2024", "3", "5", "60.5", "输入的体重有误" } };
		int[] ids = { R.id.edtYear, R.id.edtMonth, R.id.edtDay, R.id.edtTZ };
		for (String[] c : cases) {
			for (int i = 0; i < 4; i++)
				type(tzjl, ids[i], c[i]);
			assertEquals(c[4], toastOf(tzjl, R.id.btnSaveTZ));
		}
		assertEquals("0", rows("Select count(*) From TZ"));
		type(tzjl, R.id.edtTZNum, "0");
		assertEquals("请输入查询的次数", toastOf(tzjl, R.id.btnTZSrc));
	}

	@Test
	public void analysisChartsTheBalanceAndDetailsTheDays() {
		RLFX rlfx = openMenu("热量分析", RLFX.class);
		sql("Insert Into Usr(Sex,Age,TZ,SG) Values(1,30,70,175)");
		sql("Insert Into HT(RDate,KCal) Values('2024-03-01',300)");
		sql("Insert Into TCJL(JLDate,TCCLS,KCal) Values('2024-03-01','午餐',2500),('2024-03-02','早餐',500)");
		range(rlfx, "2024-03-01", "2024-03-31");
		rlfx.findViewById(R.id.btnSrcYDList).performClick();
		// 300 exercise + 1702 basal - 2500 eaten; 03-02 has no exercise, so it is incomplete
		assertEquals("增加热量：498KCal", text(rlfx.balanceText));
		assertEquals("提示：有1记录不完整，统计结果可能不准确。", text(rlfx.hintText));
		assertTrue(rlfx.resultLayout.getChildAt(0) instanceof CalorieChartView);

		rlfx.findViewById(R.id.btnSrcYDListMX).performClick();
		assertEquals(View.GONE, rlfx.summaryLayout.getVisibility());
		TableLayout table = (TableLayout) rlfx.resultLayout.getChildAt(0);
		assertEquals(3, table.getChildCount());
		TableRow day = (TableRow) table.getChildAt(1);
		// Cells are date, exercise, basal and eaten kcal, each with leading spaces.
		String[] cells = { " 2024-03-01", "  300", "  1702", "  2500" };
		for (int i = 0; i < 4; i++)
			assertEquals(cells[i], text(day.getChildAt(i)));
		sql("Update Usr Set Sex=2");
		// Changing Usr's Sex and querying again moves the basal cell from 1702 to 1508, so the
		// details read Usr on every query.
		rlfx.findViewById(R.id.btnSrcYDListMX).performClick();
		assertEquals("  1508", text(((TableRow) ((TableLayout) rlfx.resultLayout.getChildAt(0)).getChildAt(1)).getChildAt(2)));
	}

	@Test
	public void dateRangesRefuseBadDatesAndEndBeforeStart() {
		YDXH ydxh = openMenu("运动消耗热量", YDXH.class);
		ydxh.findViewById(R.id.btnYDXXHisList).performClick();
		YDXHList list = next(ydxh, YDXHList.class);
		RLFX rlfx = openMenu("热量分析", RLFX.class);
		// Each case is start, end and the expected message: month 13, February 30, and an end
		// before the start.
		String[][] cases = { { "2024-13-01", "2024-03-31", "日期有误" }, { "2024-03-01", "2024-02-30", "日期有误" },
				{ "2024-03-02", "2024-03-01", "截止日期不能小于开始日期" } };
		for (String[] c : cases) {
			range(list, c[0], c[1]);
			ShadowAlertDialog.reset();
			list.findViewById(R.id.btnSrcYDList).performClick();
			assertEquals(c[2], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
			range(rlfx, c[0], c[1]);
			// RLFX reports the same messages as toasts on both its buttons, where YDXHList uses an
			// alert dialog.
			assertEquals(c[2], toastOf(rlfx, R.id.btnSrcYDList));
			assertEquals(c[2], toastOf(rlfx, R.id.btnSrcYDListMX));
		}
		// After only refused queries, the list's results stay hidden and RLFX still shows a
		// ChartView.
		assertEquals(View.GONE, list.resultLayout.getVisibility());
		assertTrue(rlfx.resultLayout.getChildAt(0) instanceof ChartView);
	}
}
