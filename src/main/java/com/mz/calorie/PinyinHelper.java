/*
 * Converts text to toneless lower-case pinyin, with ü written as v. It works through one shared
 * instance whose pinyin4j output format is set once in the private constructor and never changed
 * afterwards.
 */
package com.mz.calorie;

import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

/**
 * Lower-case pinyin without tones (ü as v) of the Chinese characters; other characters are kept.
 */
public final class PinyinHelper {
	private static final PinyinHelper instance = new PinyinHelper();
	private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	private PinyinHelper() {
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
	}

	public static PinyinHelper getInstance() {
		return instance;
	}

	public String toPinyin(String text) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			String[] py = null;
			try {
				// 多音字取第一个读音
				py = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(text.charAt(i), format);
			} catch (Exception e) {
			}
			// A character with no reading, such as a digit, or one whose lookup threw, is copied
			// unchanged.
			if (py == null || py.length == 0)
				sb.append(text.charAt(i));
			else
				sb.append(py[0]);
		}
		return sb.toString();
	}
}
