/*
 * Binds a caller-supplied list of maps to fdlistm rows for the CFLst screen, recycling views
 * through a RowHolder kept in each view's tag. Each map supplies img (a drawable resource id),
 * tit, id and info. The id is stored as the title view's tag, which CfItemClickListener reads to
 * look up the item.
 */
package com.mz.diet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.massz.qmddjf.R;
import com.mz.calorie.RowHolder;

import java.util.List;
import java.util.Map;

final class ItemListAdapter extends BaseAdapter
{
	final CFLst activity;
	private List items;
	private LayoutInflater inflater;
	public ItemListAdapter(CFLst clst, Context context, List list)
	{
		super();
		activity = clst;
		inflater = LayoutInflater.from(context);
		// The list is kept by reference, so the rows follow whatever the caller later puts in it.
		items = list;
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int i)
	{
		// getItem and getItemId return placeholders; row data is reached through the holder's
		// views.
		return null;
	}

	@Override
	public final long getItemId(int i)
	{
		return 0L;
	}

	@Override
	public final View getView(int position, View view, ViewGroup viewgroup)
	{
		RowHolder holder;

		if (view == null)
		{
			holder = new RowHolder();
			view = inflater.inflate(R.layout.fdlistm, null);
			holder.icon = (ImageView)view.findViewById(R.id.img);
			holder.title = (TextView)view.findViewById(R.id.title);
			holder.info = (TextView)view.findViewById(R.id.info);
			view.setTag(holder);
		} else
		{
			holder = (RowHolder)view.getTag();
		}
		
		// img must map to an Integer resource id, because a missing key fails when unboxed.
		holder.icon.setBackgroundResource((Integer) ((Map)items.get(position)).get("img"));
		holder.title.setText((String)((Map)items.get(position)).get("tit"));
		holder.title.setTag((String)((Map)items.get(position)).get("id"));
		holder.info.setText((String)((Map)items.get(position)).get("info"));
		return view;
	}
}
