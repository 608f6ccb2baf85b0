/*
 * Caches the icon, title and info views of one fdlistm row so FoodListAdapter can recycle rows.
 */
package com.mz.diet;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder
{
	final FdCF owner;
	public ImageView icon;
	public TextView title;
	public TextView info;
	ItemViewHolder(FdCF fdcf)
	{
		super();
		owner = fdcf;//FdCF
	}
}
