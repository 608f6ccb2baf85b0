/*
 * Provides small UI and validation helpers: a modal message with one confirm button, a short
 * toast, and checks for plain decimals, strict dates and single-byte text. It also rates a body
 * index by age band and opens the Help screen with a title extra. Every method is static, and none
 * keeps state.
 */
package com.mz.calorie;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.mz.diet.Help;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class Toaster {
	public static void showMessage(String message, Context context) {
		// The confirm button uses DismissListener, whose empty onClick leaves closing to the
		// dialog's default button behaviour.
		new AlertDialog.Builder(context).setTitle("信息提示").setMessage(message)
				.setPositiveButton("确定", new DismissListener()).show();
	}

	public static void show(String message, Context context) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	// 判断字符串是否小数
	public static boolean isDecimal(String inputStr) {
		boolean flag = true;
		int dotCount = 0;
		int index = 0;

		// Accepts only digits with at most one inner dot and no sign: "12" and "1.5" pass, while
		// ".5", "5.", "1.2.3" and "-1" fail. An empty string skips the loop and returns true, and
		// null throws.
		for (index = 0; index < inputStr.length(); index++) {
			char ch = inputStr.charAt(index);

			if (ch == '.') { // 是小数点
				dotCount++;

				if ((index == 0) || (index == inputStr.length() - 1)) { // 若是小数点在首位或者尾位
					flag = false;

					return flag;
				} else {
					if (dotCount > 1) { // 若多于一个小数点
						flag = false;
					}
				}
			} else { // 不是小数点
				if ((ch < '0') || (ch > '9')) {
					flag = false;

					return flag;
				}
			}
		}

		return flag;
	}

	public static boolean isValidDate(String str, String formatStr) {
		boolean flag = false;
		ParsePosition pos = new ParsePosition(0);

		if (str == null || formatStr == null || "".equals(formatStr)) {
			return flag;
		}
		// An invalid pattern throws in the SimpleDateFormat constructor; the exception is caught
		// and printed, and the method returns false.
		try {
			SimpleDateFormat sd = new SimpleDateFormat(formatStr);

			sd.setLenient(false);

			Date dateTmp = sd.parse(str, pos);

			// Non-lenient parsing rejects values such as month 13; text left after the date also
			// fails.
			if ((dateTmp == null) || (pos.getIndex() != str.length())) {
				flag = false;
			} else {
				flag = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return flag;
	}

	/**
	 * re[0] gets the index text with the range for its band, and re[1] the rating with the
	 * kilograms needed to reach that range. Under 6 the band uses kg/m² with limits 15 to 22. From
	 * 6 up to 18 it uses kg/cm³ × 10^7 with 92 to 140. Adults use kg/m² with 18.5 to 23.9.
	 */
	public static String[] bodyIndex(float kg, float cm, float age) {
		String state = null;
		String direction;
		double bswz;
		String[] re = new String[2];

		if (age < 6) {
			float tz = (kg / (cm * cm)) * 10000;//体质指数（BMI＝体重（Kg）除以身高（m）的平方）
			// At most four characters are kept; a shorter text such as "9.0" is kept whole.
			String _tz = String.valueOf(tz).substring(0, Math.min(4, String.valueOf(tz).length()));

			if (tz < 15) {
				re[0] = _tz + "(标准：15~22)";
				state = "消瘦 ";
				bswz = (15 * cm * cm) / 10000 - kg;
				direction = "偏瘦";
			} else if ((tz >= 15) && (tz < 19)) {
				state = "正常";
				re[0] = _tz + "(标准：15~19)";
				bswz = 0;
				direction = null;
			} else if ((tz >= 19) && (tz < 22)) {
				state = "优良";
				re[0] = _tz + "(标准：19~22)";
				bswz = 0;
				direction = null;
			} else if (tz >= 22) {
				re[0] = _tz + "(标准：15~22)";
				state = "肥胖";
				bswz = kg - ((22 * cm * cm) / 10000);
				direction = "超重";
			} else {
				bswz = 0;
				direction = null;
			}
		} else if ((age >= 6) && (age < 18)) {
			float tz = (kg / (cm * cm * cm)) * 10000000;//体重（Kg）÷身高3（cm3）×10^7
			String _tz = String.valueOf(tz).substring(0, Math.min(5, String.valueOf(tz).length()));
			if (tz < 92) {
				re[0] = _tz + "(标准：92~109)";
				state = "消瘦";
				bswz = (92 * cm * cm * cm) / 10000000 - kg;
				direction = "偏瘦";
			} else if ((tz >= 92) && (tz < 109)) {
				state = "正常 ";
				re[0] = _tz + "(标准：92~109)";
				bswz = 0;
				direction = null;
			} else if ((tz >= 109) && (tz < 140)) {
				state = "优良";
				re[0] = _tz + "(标准：109~140)";
				bswz = 0;
				direction = null;
			} else if ((tz >= 140) && (tz < 150)) {
				state = "肥胖";
				re[0] = _tz + "(标准：92~140)";
				bswz = kg - (140 * cm * cm * cm) / 10000000;
				direction = "超重";
			} else if (tz >= 150) {
				state = "过度肥胖";
				re[0] = _tz + "(标准：92~140)";
				bswz = kg - (140 * cm * cm * cm) / 10000000;
				direction = "超重";
			} else {
				bswz = 0;
				direction = null;
			}
		} else if (age >= 18) {
			float tz = kg / ((cm / 100) * (cm / 100));  //成人体重18.5-23.9（BMI:kg/m2）
			String _tz = String.valueOf(tz).substring(0, Math.min(4, String.valueOf(tz).length()));
			if (tz < 18.5) {
				state = "消瘦";
				re[0] = _tz + "(标准：18.5~23.9)";
				bswz = (18.5 * (cm / 100) * (cm / 100)) - kg;
				direction = "偏瘦";
			} else if ((tz >= 18.5) && (tz <= 23.9)) {
				state = "正常";
				re[0] = _tz + "(标准：18.5~23.9)";
				bswz = 0;
				direction = null;
			} else if ((tz > 23.9) && (tz < 28.0)) {
				state = "偏胖";
				re[0] = _tz + "(标准：18.5~23.9)";
				bswz = kg - (23.9 * (cm / 100) * (cm / 100));
				direction = "超重";
			} else if (tz >= 28.0) {
				state = "肥胖";
				re[0] = _tz + "(标准：18.5~23.9)";
				bswz = kg - (23.9 * (cm / 100) * (cm / 100));
				direction = "超重";
			} else {
				bswz = 0;
				direction = null;
			}
		} else {
			bswz = 0;
			direction = null;
		}
		// A gap between 0 and 1 kg is pushed past 1 so the int cast below shows at least 1 kg. For
		// example, 70 kg at 170 cm gives a BMI of 24.2 and a gap of 70 − 23.9 × 2.89 = 0.93, which
		// is raised to 1.93 and shown as "偏胖;超重:1Kg".
		if ((bswz > 0) && (bswz < 1)) {
			bswz += 1.0;
		} else {
			if ((bswz < 0) && (bswz > -1)) {
				bswz += -1.0;
			}
		}
		int kg2 = (int) bswz;
		re[1] = "体型：良好";
		// Only a positive whole-kilogram gap replaces the default text. A NaN age reaches no band,
		// which leaves re[0] null.
		if (kg2 > 0) {
			re[1] = state + ";" + direction
					+ ":" + String.valueOf(kg2) + "Kg";
		}

		return re;
	}
	
	public static void openHelp(final String title,final Context context) {
		final Intent it = new Intent(context,Help.class);
		it.putExtra("tit",title);
		context.startActivity(it);
	}

	/**
	 * Compares the char count with the byte count in the platform default charset. Under UTF-8,
	 * "abc" gives true and any Chinese text gives false.
	 */
	public static boolean isSingleByte(String s){
		byte[] bytes = s.getBytes();  
		return s.length()==bytes.length;
	}

}
