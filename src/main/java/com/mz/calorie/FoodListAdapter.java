/*
 * List adapter that shows each map in the given list as one row of the tclstmod layout, with its
 * TCName and TCKCal strings in two text views. Rows are recycled through an ItemHolder kept in the
 * view's tag, so the two findViewById lookups run only when a row is first inflated.
 */
package com.mz.calorie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.massz.qmddjf.R;

import java.util.List;
import java.util.Map;

//适配
public final class FoodListAdapter extends BaseAdapter 
{
	private LayoutInflater inflater;
	private List items;
	public FoodListAdapter(Context context, List data)
	{
		items = data;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return no data, so callers must read the list directly by
		// position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	 public View getView(int position, View convertView, ViewGroup parent) {
	
		 ItemHolder holder=null; 
		 // A null convertView means there is no row to recycle, so a new one is inflated and its
		 // holder is built.
		 if(convertView == null)
		 {  
			  holder=new ItemHolder(); 
			  convertView=inflater.inflate(R.layout.tclstmod, null);  
			  holder.nameView=(TextView)convertView.findViewById(R.id.txtMTCName); 
			  holder.kcalView=(TextView)convertView.findViewById(R.id.txtMTCKCAL);
			  convertView.setTag(holder);  
		 }
		 else
		 {  
		 	holder=(ItemHolder)convertView.getTag();
		 } 
		 // Every entry must be a Map whose TCName, id and TCKCal values are Strings, or these
		 // casts throw ClassCastException.
		 holder.nameView.setText((String)((Map) items.get(position)).get("TCName"));
		 // The entry's id is kept on the name view's tag, so code holding that view can tell which
		 // entry it shows.
		 holder.nameView.setTag((String)((Map) items.get(position)).get("id")); 
		 holder.kcalView.setText((String)((Map) items.get(position)).get("TCKCal")); 
		 convertView.setTag(holder);
		 return convertView;
     }
}
