/*
 * Holds one list row's icon, title and info views for reuse.
 */
package com.mz.calorie;

import android.widget.ImageView;
import android.widget.TextView;

public final class RowHolder {
    //ImageView
    public ImageView icon;
    //TextView
    public TextView title;
    public TextView info;
}
