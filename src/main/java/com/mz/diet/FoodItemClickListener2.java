/*
 * Opens CFText for a tapped FdCF food row. The row's ItemViewHolder gives the title text and,
 * through the title view's tag, a numeric food id. MainWnd.getCF turns that id into an array, and
 * the title, id and array are bundled under extra "CID".
 */
package com.mz.diet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class FoodItemClickListener2 implements OnItemClickListener
{
	final FdCF activity;
	FoodItemClickListener2(FdCF fdcf)
	{
		super();
		activity = fdcf;//FdCF
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		ItemViewHolder ivh=(ItemViewHolder)view.getTag();
		String title = ivh.title.getText().toString();
		String foodId =  ivh.title.getTag().toString();
		Bundle bundle = new Bundle();
		bundle.putString("tit", title);
		bundle.putString("ID", foodId);
		// Integer.valueOf throws NumberFormatException if the tag text isn't numeric.
		bundle.putStringArray("arr", MainWnd.getCF(Integer.valueOf(foodId)));
		Intent intent = new Intent(activity, CFText.class);
		intent.putExtra("CID", bundle);
		activity.startActivity(intent);
	}
}
