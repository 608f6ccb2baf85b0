/*
 * Shows a list of maps through the ysjlmod row layout and caches each row's views in a ToolHolder
 * stored as the row's tag. Each map must hold "bg" as an Integer drawable resource and "CN" and
 * "KCAL" as strings. A missing "bg" fails when it is unboxed.
 */
package com.mz.calorie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.massz.qmddjf.R;

import java.util.List;
import java.util.Map;

public final class ToolAdapter extends BaseAdapter {
	private LayoutInflater inflater;

	private List items;

	public ToolAdapter(Context context, List items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ToolHolder holder;
		// A row is inflated only when no recycled view is offered; either way, every shown field
		// is rebound below.
		if (convertView == null) {
			holder = new ToolHolder();

			convertView = this.inflater.inflate(R.layout.ysjlmod, null);

			holder.icon = (ImageView) convertView.findViewById(R.id.img);

			holder.name = (TextView) convertView.findViewById(R.id.txtCN);

			holder.kcal = (TextView) convertView.findViewById(R.id.txtKCal);
			
			convertView.setTag(holder);
		} else {
			holder = (ToolHolder) convertView.getTag();
		}
		convertView.setBackgroundResource((Integer) ((Map) this.items
				.get(position)).get("bg"));
		holder.name.setText((String) ((Map) this.items.get(position)).get("CN"));
		// The name view is tagged with the 1-based position, so the first row carries 1.
		holder.name.setTag(position + 1);
		holder.kcal.setText((String) ((Map) this.items.get(position))
				.get("KCAL"));
		return convertView;
	}

}
