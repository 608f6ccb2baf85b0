/*
 * Feeds the CF activity's two parallel arrays into an expandable list. group_ITEM supplies the
 * group headers, and child_ITEM[g] supplies the rows under group g. Each child entry is a
 * comma-separated string, and only its second field is shown. Every header and row is a new
 * TextView built on each call by one shared styling helper.
 */
package com.mz.diet;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

public final class CategoryListAdapter extends BaseExpandableListAdapter
{
	final CF activity;

	public CategoryListAdapter(CF activity)
	{
		super();
		this.activity = activity;
	}

	private TextView createTextView()
	{
		// The row is full width and 48 raw pixels high, not density-scaled dp.
		AbsListView.LayoutParams layoutparams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 48);
		TextView textview = new TextView(activity);
		textview.setLayoutParams(layoutparams);
		textview.setTextSize(18F);
		textview.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		textview.setPadding(32, 0, 0, 0);
		return textview;
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition)
	{
		// For an entry such as "12,Apple,300", the result is "Apple". An entry without a comma
		// throws ArrayIndexOutOfBoundsException here.
		return activity.child_ITEM[groupPosition][childPosition].split(",")[1];
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition)
	{
		// Child ids are just positions within the group, so hasStableIds returning true relies on
		// the arrays keeping their order.
		return childPosition;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
	{
		TextView textview = createTextView();
		// convertView is ignored, so a fresh TextView is built for every child row.
		textview.setText(getChild(groupPosition, childPosition).toString());
		return textview;
	}

	@Override
	public final int getChildrenCount(int groupPosition)
	{
		return activity.child_ITEM[groupPosition].length;
	}

	@Override
	public final Object getGroup(int groupPosition)
	{
		return activity.group_ITEM[groupPosition];
	}

	@Override
	public final int getGroupCount()
	{
		return activity.group_ITEM.length;
	}

	@Override
	public final long getGroupId(int groupPosition)
	{
		// Group ids are the group positions, the same scheme used for child ids.
		return groupPosition;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		TextView textview = createTextView();
		textview.setText(getGroup(groupPosition).toString());
		return textview;
	}

	@Override
	public final boolean hasStableIds()
	{
		return true;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return true;
	}
}
