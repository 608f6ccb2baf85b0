/*
 * Holds the name and kilocalorie text views of one item row.
 */
package com.mz.calorie;

import android.widget.TextView;

//存放项目控件
public final class ItemHolder {
	public TextView nameView;//TextView
	public TextView kcalView;//TextView
}
