/*
 * Caches one ToolAdapter row's icon, name and kilocalorie views.
 */
package com.mz.calorie;

import android.widget.ImageView;
import android.widget.TextView;

public final class ToolHolder {
	public ImageView icon;//ImageView

	public TextView name;//TextView

	public TextView kcal;//TextView
	
}
