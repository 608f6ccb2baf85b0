/*
 * Holds the checkbox, amount field and result label of one meal row so that listeners can reach
 * them together.
 */
package com.mz.calorie;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

public final class MealRow {
	public TextView textView;
	public EditText editText;
    public CheckBox checkBox;
}
