/*
 * Robolectric tests cover the tools list, the daily energy and nutrient references, the body
 * index, settings, the ad-removal check and the message sender. The tool helper taps a row of the
 * tools list, and chkAD reaches the check screen through settings. refuses drives the validation
 * tests: for each case it fills the fields, presses the button and compares the latest toast with
 * the message stored after the field values. bodyIndexBands calls Toaster.bodyIndex directly to
 * check the ranges and states it gives across several ages and builds.
 */
package com.mz.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.massz.qmddjf.R;
import com.mz.calorie.Toaster;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

public class ToolTest extends AppTest {
	/**
	 * Opens the tools list and taps the given row, with an id equal to its position; the screen
	 * that starts must be of the given type.
	 */
	static <T extends Activity> T tool(int row, Class<T> type) {
		STool s = openMenu("小工具", STool.class);
		ListView l = (ListView) s.findViewById(R.id.lstSTool);
		l.performItemClick(l.getAdapter().getView(row, null, l), row, row);
		return next(s, type);
	}

	static void fill(EditText[] fields, String... values) {
		// Fills only as many fields as there are; values may be longer, and refuses relies on this
		// to carry the expected message at the end.
		for (int i = 0; i < fields.length; i++)
			fields[i].setText(values[i]);
	}

	/** Each case: the field values, then the message that the button must show. */
	static void refuses(Activity a, int button, EditText[] fields, String[]... cases) {
		// Cases run in order on the same screen, and any field outside the array keeps its earlier
		// text.
		for (String[] c : cases) {
			fill(fields, c);
			a.findViewById(button).performClick();
			assertEquals(c[fields.length], ShadowToast.getTextOfLatestToast());
		}
	}

	static ChkAD chkAD() {
		SET s = openMenu("设置", SET.class);
		s.findViewById(R.id.btnDelAd).performClick();
		return next(s, ChkAD.class);
	}

	@Test
	public void toolsOpenCalorieReferenceAndBodyIndex() {
		STool s = openMenu("小工具", STool.class);
		ListView l = (ListView) s.findViewById(R.id.lstSTool);
		assertEquals(2, l.getAdapter().getCount());
		String[] names = { "每日热量参考", "体质指数" };
		Class[] screens = { RLCK.class, TZZS.class };
		for (int i = 0; i < 2; i++) {
			View v = l.getAdapter().getView(i, null, l);
			assertEquals(names[i], ((TextView) v.findViewById(R.id.txtCN)).getText().toString());
			l.performItemClick(v, i, i);
			next(s, screens[i]);
		}
	}

	@Test
	public void calorieReferenceGivesBasalAndDailyKcal() {
		RLCK r = tool(0, RLCK.class);
		fill(new EditText[] { r.ageEdit, r.weightEdit, r.heightEdit }, "30", "70", "175");
		r.findViewById(R.id.btnRLJS).performClick();
		// With the default options, 30 years, 70 kg and 175 cm give a basal 1702 and a daily 2340.
		assertEquals("1702KCal", r.basalCalorieText.getText().toString());
		assertEquals("2340KCal", r.dailyCalorieText.getText().toString());
		// The female option, medium intensity and rbRLTJBZ turn the same inputs into 1508 and
		// 2450.
		r.findViewById(R.id.rbRLF).performClick();
		r.mediumIntensityRadio.performClick();
		r.findViewById(R.id.rbRLTJBZ).performClick();
		r.findViewById(R.id.btnRLJS).performClick();
		assertEquals("1508KCal", r.basalCalorieText.getText().toString());
		assertEquals("2450KCal", r.dailyCalorieText.getText().toString());
	}

	@Test
	public void nutrientReferenceShowsKcalAndSeventeenNutrients() {
		RLCK r = tool(0, RLCK.class);
		fill(new EditText[] { r.ageEdit, r.weightEdit, r.heightEdit }, "30", "70", "175");
		r.findViewById(R.id.btnRLYYS).performClick();
		YYS y = next(r, YYS.class);
		// The nutrient screen carries over the daily 2340 computed from the same inputs.
		assertEquals("2340.0KCal(根据基础代谢率)", text(y, R.id.yysckKCAL));
		int[] ids = { R.id.yysckPRO, R.id.yysckFAT, R.id.yysckCHO, R.id.yysckVA, R.id.yysckLAS, R.id.yysckHHS,
				R.id.yysckVC, R.id.yysckVE, R.id.yysckK, R.id.yysckNA, R.id.yysckMg, R.id.yysckP, R.id.yysckCa,
				R.id.yysckFe, R.id.yysckZN, R.id.yysckCU, R.id.yysckSe };
		String[] want = { "88g", "65g", "351g", "800ug", "1.4mg", "1.4mg", "100mg", "14mg", "2000mg", "1500mg",
				"330mg", "720mg", "800mg", "12mg", "12.5mg", "0.8mg", "60ug" };
		for (int i = 0; i < ids.length; i++)
			assertEquals(want[i], text(y, ids[i]));
	}

	@Test
	public void bodyIndexIsPrefilledFromUserAndComputed() {
		startMain();
		// startMain runs before the direct insert, and the stored user of 30 years, 70 kg and 175
		// cm fills in the body-index fields.
		MainWnd.getDatabase().execSQL("Insert Into Usr(Sex,Age,TZ,SG,HT,KCLS,CN,RLFP,showSPNET) Values(1,30,70,175,1,1,0,'343','0')");
		TZZS t = tool(1, TZZS.class);
		assertEquals("30", t.txtAge.getText().toString());
		assertEquals("175", t.txtSG.getText().toString());
		assertEquals("70", t.txtTZ.getText().toString());
		t.findViewById(R.id.btnTZJS).performClick();
		// 70 / 1.75² is about 22.86, listed as 22.8 and inside 18.5~23.9, so the build is rated
		// good.
		assertEquals("22.8(标准：18.5~23.9)", text(t, R.id.txtTZZS));
		assertEquals("体型：良好", text(t, R.id.txtTZZT));
	}

	@Test
	public void settingsInsertThenLoadAndUpdateTheUserRow() {
		SET s = openMenu("设置", SET.class);
		fill(new EditText[] { s.ageEdit, s.heightEdit, s.weightEdit }, "30", "175", "70");
		// No user row exists yet, so this first save inserts one.
		s.findViewById(R.id.btnSetSave).performClick();
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		String cols = "Select count(*),Sex,Age,TZ,SG,HT,KCLS,CN,RLFP,showSPNET From Usr";
		// A count of 1 with Sex 2 and HT 1 shows the default options saved as a single row.
		assertEquals("1,2,30,70,175,1,1,0,343,0", rows(cols));
		s = openMenu("设置", SET.class);
		assertTrue(s.femaleRadio.isChecked() && s.hd1Radio.isChecked() && s.jcdxRadio.isChecked());
		assertEquals("30", s.ageEdit.getText().toString());
		assertEquals("175", s.heightEdit.getText().toString());
		assertEquals("70", s.weightEdit.getText().toString());
		s.maleRadio.performClick();
		s.hd3Radio.performClick();
		s.weightEdit.setText("72");
		s.findViewById(R.id.btnSetSave).performClick();
		// The count stays 1 after the second save, so it updated the row to Sex 1, HT 3 and weight
		// 72.
		assertEquals("1,1,30,72,175,3,1,0,343,0", rows(cols));
	}

	@Test
	public void adRemovalCheckIsRefusedAndSendsTheCode() {
		ChkAD c = chkAD();
		// The code field starts with MainWnd.regCode, or empty when that is null.
		assertEquals(MainWnd.regCode == null ? "" : MainWnd.regCode, c.codeEdit.getText().toString());
		c.findViewById(R.id.btnCHK).performClick();
		assertEquals("验证失败,未查询到相关记录",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// After the failed check regState is 1, and the SPTXT row with SPID 3399 has OrdID 1.
		assertEquals(1, MainWnd.regState);
		assertEquals("1", rows("Select OrdID From SPTXT Where SPID=3399"));
		c.codeEdit.setText("A1B2C3");
		c.findViewById(R.id.btnSendMsg).performClick();
		// The message screen is filled in with the code after the 验证码： prefix.
		assertEquals("验证码：A1B2C3", next(c, SendMSG.class).messageField.getText().toString());
	}

	@Test
	public void sendMessageSendsTheCodeToTheNumber() {
		ChkAD c = chkAD();
		c.codeEdit.setText("A1B2C3");
		c.findViewById(R.id.btnSendMsg).performClick();
		SendMSG m = next(c, SendMSG.class);
		// The shadow is taken before sending so that the last sent message can be read back.
		ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
		m.findViewById(R.id.btnSend).performClick();
		assertEquals("请输入接收号码", ShadowToast.getTextOfLatestToast());
		// With no number, only a toast appears and nothing is sent.
		assertNull(sms.getLastSentTextMessageParams());
		m.numberField.setText("10086");
		m.findViewById(R.id.btnSend).performClick();
		assertEquals("10086", sms.getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("验证码：A1B2C3", sms.getLastSentTextMessageParams().getText());
		assertEquals("短信已发送", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void helpShowsTheScreensTitleAndText() {
		RLCK r = tool(0, RLCK.class);
		r.findViewById(R.id.iRLCK).findViewById(R.id.btnMHelp).performClick();
		Help h = next(r, Help.class);
		assertEquals("每日热量参考", text(h, R.id.tvMTit1));
		// Help texts are paired with their titles by position in the two string arrays.
		int i = Arrays.asList(h.getResources().getStringArray(R.array.help_titles)).indexOf("每日热量参考");
		assertEquals(h.getResources().getStringArray(R.array.help_texts)[i], text(h, R.id.txtHelp));
	}

	@Test
	public void toolsScreenAddsTheAdWhileUnregistered() {
		STool s = openMenu("小工具", STool.class);
		LinearLayout lad = (LinearLayout) s.findViewById(R.id.lad);
		// While unregistered, the ad container holds exactly one AdBanner.
		assertEquals(1, lad.getChildCount());
		assertTrue(lad.getChildAt(0) instanceof AdBanner);
	}

	@Test
	public void settingsRefuseBadInput() {
		SET s = openMenu("设置", SET.class);
		// Fields are checked weight, then height, then age; zero counts as missing, decimals such
		// as 60.5 are refused like out-of-range values, and age 17 is refused with the default
		// intensity.
		refuses(s, R.id.btnSetSave, new EditText[] { s.weightEdit, s.heightEdit, s.ageEdit },
				new String[] { "", "175", "30", "请录入体重" }, new String[] { "1", "175", "30", "体重输入有误。" },
				new String[] { "70", "0", "30", "请录入身高" }, new String[] { "70", "251", "30", "身高输入有误。" },
				new String[] { "70", "175", "", "请录入年龄" }, new String[] { "70", "175", "121", "年龄输入有误" },
				new String[] { "70", "175", "17", "因受理论数据限制，18岁以下的工作强度选择轻微。" },
				new String[] { "60.5", "175", "30", "体重输入有误。" }, new String[] { "70", "175.5", "30", "身高输入有误。" },
				new String[] { "70", "175", "30.5", "年龄输入有误" });
		// With the lowest intensity selected, age 30 is refused; only age is refilled, so weight
		// and height stay at 70 and 175.
		s.hd0Radio.performClick();
		refuses(s, R.id.btnSetSave, new EditText[] { s.ageEdit }, new String[] { "30", "18岁及以上的工作强度不能为轻微。" });
		// None of the refused saves stored a row.
		assertEquals("0", rows("Select count(*) From Usr"));
	}

	@Test
	public void bodyIndexRefusesBadInput() {
		TZZS t = tool(1, TZZS.class);
		// This screen checks age first, then height and weight; a weight of 3 has its own message,
		// and 70.5 is refused.
		refuses(t, R.id.btnTZJS, new EditText[] { t.txtAge, t.txtSG, t.txtTZ },
				new String[] { "", "175", "70", "请输入年龄" }, new String[] { "121", "175", "70", "年龄输入有误" },
				new String[] { "30", "0", "70", "请输入身高" }, new String[] { "30", "59", "70", "身高输入有误。" },
				new String[] { "30", "175", "", "请输入体重" }, new String[] { "30", "175", "251", "体重输入有误。" },
				new String[] { "30", "175", "3", "输入的体重有误" }, new String[] { "30", "175", "70.5", "体重输入有误。" });
		// No index is shown after any refusal.
		assertEquals("", text(t, R.id.txtTZZS));
	}

	@Test
	public void calorieReferenceRefusesBadInput() {
		RLCK r = tool(0, RLCK.class);
		EditText[] f = { r.weightEdit, r.heightEdit, r.ageEdit };
		// Here weight is checked before height and age, and an age of 0 counts as missing.
		refuses(r, R.id.btnRLJS, f,
				new String[] { "", "175", "30", "请输入体重" }, new String[] { "251", "175", "30", "体重输入有误。" },
				new String[] { "70", "", "30", "请输入身高" }, new String[] { "70", "59", "30", "身高输入有误。" },
				new String[] { "70", "175", "0", "请输入年龄" }, new String[] { "70", "175", "121", "年龄输入有误" },
				new String[] { "70", "175", "17", "因受理论数据限制，18岁以下的工作强度选择轻微。" },
				new String[] { "70.5", "175", "30", "体重输入有误。" });
		r.slightIntensityRadio.performClick();
		refuses(r, R.id.btnRLJS, f, new String[] { "70", "175", "30", "18岁及以上的工作强度不能为轻微。" });
		assertEquals("", r.dailyCalorieText.getText().toString());
		// The nutrient button applies the same checks and starts no screen when they fail.
		refuses(r, R.id.btnRLYYS, f, new String[] { "", "175", "30", "请输入体重" },
				new String[] { "70.5", "175", "30", "体重输入有误。" });
		assertNull(shadowOf(r).getNextStartedActivity());
	}

	@Test
	public void bodyIndexBands() {
		// kg, cm, age, the range shown after the index, the state
		String[][] cases = { { "14", "100", "4", "(标准：15~22)", "消瘦 ;偏瘦:1Kg" },
				{ "17", "100", "4", "(标准：15~19)", "体型：良好" }, { "20", "100", "4", "(标准：19~22)", "体型：良好" },
				{ "25", "100", "4", "(标准：15~22)", "肥胖;超重:3Kg" }, { "12", "100", "4", "(标准：15~22)", "消瘦 ;偏瘦:3Kg" },
				{ "9", "100", "4", "(标准：15~22)", "消瘦 ;偏瘦:6Kg" }, { "19", "100", "4", "(标准：19~22)", "体型：良好" },
				{ "30", "150", "12", "(标准：92~109)", "消瘦;偏瘦:1Kg" }, { "35", "150", "12", "(标准：92~109)", "体型：良好" },
				{ "40", "150", "12", "(标准：109~140)", "体型：良好" }, { "49", "150", "12", "(标准：92~140)", "肥胖;超重:1Kg" },
				{ "60", "150", "12", "(标准：92~140)", "过度肥胖;超重:12Kg" }, { "14", "100", "12", "(标准：92~140)", "体型：良好" },
				{ "15", "100", "12", "(标准：92~140)", "过度肥胖;超重:1Kg" }, { "29", "110", "30", "(标准：18.5~23.9)", "偏胖;超重:1Kg" },
				{ "50", "175", "30", "(标准：18.5~23.9)", "消瘦;偏瘦:6Kg" }, { "80", "175", "30", "(标准：18.5~23.9)", "偏胖;超重:6Kg" },
				{ "90", "175", "30", "(标准：18.5~23.9)", "肥胖;超重:16Kg" } };
		// At 30 years the range is always 18.5~23.9; 90 kg at 175 cm is listed 16 kg over, which
		// fits 23.9 × 1.75² ≈ 73.2 kg. At ages 4 and 12 the range shown changes with weight as
		// well as with age and height.
		for (String[] c : cases) {
			// bodyIndex returns the index text, which ends with its standard range, followed by
			// the state text.
			String[] re = Toaster.bodyIndex(Float.parseFloat(c[0]), Float.parseFloat(c[1]), Float.parseFloat(c[2]));
			assertTrue(c[0] + "/" + c[2] + ": " + re[0], re[0].endsWith(c[3]));
			assertEquals(c[0] + "/" + c[2], c[4], re[1]);
		}
	}
}
