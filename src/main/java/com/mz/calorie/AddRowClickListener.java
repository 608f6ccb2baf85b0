/*
 * Click handler that adds one table row for the clicked food, with a checkbox, a number field and
 * a result label, and also appends those widgets to the shared items list as a MealRow. The
 * clicked view's tag must be a FoodTag, and its id becomes the row's view id, so clicking the same
 * food again only shows a toast. The checkbox listener and the text watcher both receive the same
 * items list, and the total view is shown from it through FoodSearcher.updateTotal.
 */
package com.mz.calorie;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.mz.diet.MainWnd;

import java.util.List;

final class AddRowClickListener implements View.OnClickListener 
{
	private final TableLayout table;
	private final Context context;
	private final int mode;
	private final List items;
	private final TextView total;
	AddRowClickListener(TableLayout table, Context context, int mode, List items, TextView total)
	{
		this.table = table;
		this.context = context;
		this.mode = mode;
		this.items = items;
		this.total = total;
	}
	//点击菜品时，新增对应的一行
	public void onClick(View v) 
	{	
		//判断是否是重复菜，若是不新增总餐列表
		FoodTag ft = (FoodTag) v.getTag();
		// Each row carries its food id as the view id, so scanning the table's direct children by
		// id finds a food that was already added.
		for (int y=0;y<table.getChildCount();y++)
		{
			if(table.getChildAt(y).getId()==ft.id)
			{
				Toaster.show(ft.name+"已选择",context);	
				return;
			}
		}
		//新增一行
		TableRow row = new TableRow(context);
		row.setId(ft.id);
		
		CheckBox chkBx = new CheckBox(context);
		// The 10000 offset gives the checkbox an id that differs from its row's; RowCheckListener
		// finds the matching MealRow by comparing this checkbox id.
		chkBx.setId(ft.id + 10000);
		chkBx.setChecked(true);  
		chkBx.setText(ft.name);
    	chkBx.setTextColor(Color.BLACK);    	
    	chkBx.setOnCheckedChangeListener(new RowCheckListener(this, items));

		EditText editText = new EditText(context);
		editText.setWidth(80);
		editText.setTag(ft);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText.addTextChangedListener(new RowTextWatcher(AddRowClickListener.this, items, total));
		TextView textView = new TextView(context);
		textView.setTextColor(Color.BLACK);
		textView.setTextSize(18);

		MealRow mealRow =new  MealRow();
		mealRow.editText=editText;
		mealRow.checkBox=chkBx;		
		mealRow.textView=textView;	
		
		row.addView(chkBx);//列1
		row.addView(editText);//列2
		row.addView(textView);//列3
		table.addView(row);
		items.add(mealRow);
		// setText also fires the text watcher added above, and updateTotal is then called directly
		// as well.
		if (mode == 1 && MainWnd.autoFillFlag.equals("1")) 
    	{//模式为1且开关为"1"时，自动填入默认份量并计算热量
    		editText.setText(String.valueOf(ft.defaultAmount));
    		FoodSearcher.updateTotal(items, total);
    	}
	}
}
