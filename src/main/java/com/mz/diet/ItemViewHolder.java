package com.mz.diet;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder
{
	final FdCF owner;
	public ImageView icon;
	public TextView title;
	public TextView info;
	private ItemViewHolder(FdCF fdcf)
	{
		super();
		owner = fdcf;//FdCF
	}

	ItemViewHolder(FdCF fdcf, byte marker)
	{
		this(fdcf);
	}
}
