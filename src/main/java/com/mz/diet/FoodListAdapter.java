/*
 * Binds FdCF's foodList, a list of maps, to rows of the fdlistm layout. Each map supplies img (a
 * drawable resource id), tit, id, info and Type. The id and Type values are stored as view tags so
 * click handlers can read them back through the ItemViewHolder. Views are recycled through the
 * holder kept as each row's tag.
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

import java.util.Map;

final class FoodListAdapter extends BaseAdapter
{
	final FdCF activity;
	private LayoutInflater inflater;
	public FoodListAdapter(FdCF fdcf, Context context)
	{
		super();
		this.activity=fdcf;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount()
	{
		// The count reads the activity's current list on every call. FoodSearchListener refills
		// that list and then sets a new adapter.
		return activity.foodList.size();
	}

	@Override
	public final Object getItem(int i)
	{
		// No item objects or ids are exposed; click handlers read the row's holder instead.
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
		ItemViewHolder ivh;
		if (view == null)
		{
			ivh = new ItemViewHolder(activity);
			view = inflater.inflate(R.layout.fdlistm, null);
			ivh.icon = (ImageView)view.findViewById(R.id.img);
			ivh.title = (TextView)view.findViewById(R.id.title);
			ivh.info = (TextView)view.findViewById(R.id.info);
			view.setTag(ivh);
		} else
		{
			ivh = (ItemViewHolder)view.getTag();
		}
		
		// img must map to an Integer resource id, because a missing key fails when unboxed.
		ivh.icon.setBackgroundResource((Integer) ((Map)activity.foodList.get(position)).get("img")); 
		ivh.title.setText((String)((Map)activity.foodList.get(position)).get("tit"));
		ivh.title.setTag((String)((Map)activity.foodList.get(position)).get("id"));
		ivh.info.setText((String)((Map)activity.foodList.get(position)).get("info"));
		ivh.info.setTag((String)((Map)activity.foodList.get(position)).get("Type"));
		return view;
	}
}
