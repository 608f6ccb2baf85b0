/*
 * Rewrites an existing meal after the user confirms. In one transaction it deletes every TCLst row
 * for mealId, reinserts the checked, non-blank food rows numbered from 1, and updates the TC name,
 * tcCls and truncated KCAL total. Any exception rolls the work back and is reported through
 * Toaster.
 */
package com.mz.diet;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.mz.calorie.FoodTag;
import com.mz.calorie.MealRow;
import com.mz.calorie.Toaster;

//点击更新：重新保存选中的食物并更新TC表
final class UpdateMealListener implements DialogInterface.OnClickListener {
	final SaveMealListener parent;
	private final SQLiteDatabase db;
	private final String mealId;

	UpdateMealListener(SaveMealListener saveListener, SQLiteDatabase db, String tcId) {
		parent = saveListener;
		this.db = db;
		this.mealId = tcId;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		try {
			try {
				float total = 0.0F;
	    		int rowId = 1;
				db.beginTransaction();
		    	// Deleting first removes foods that were unchecked since the last save; a later
		    	// failure rolls this delete back as well.
		    	db.execSQL("Delete From TCLst Where TID=" + mealId);
		        for (int k = 0; k < parent.make.items.size(); k++)
		        {
		        	MealRow row = (MealRow) parent.make.items.get(k);
		        	if (!row.checkBox.isChecked() || row.editText.getText().toString().trim().equals(""))
		        		continue;
		        	// The name comes from the checkbox label, not from the tag as in
		        	// SaveMealListener, and is written inline with single quotes doubled.
		        	String foodName = row.checkBox.getText().toString().trim();
		        	FoodTag tag = (FoodTag) row.editText.getTag();
		        	int foodId = tag.id;
		        	float kcalPerGram = tag.kcalPerGram;
		        	String amount = row.editText.getText().toString();//用量
		        	total = total + kcalPerGram * Float.valueOf(amount);
		        	String insertItemSql =
		        			"INSERT INTO TCLst(ID,TID,FID,FName,FNet,KCal,Flg) Values(" + String.valueOf(rowId) + "," +
								mealId + "," + String.valueOf(foodId) + ",'" + foodName.replace("'", "''") + "'," + String.valueOf(Float.valueOf(amount)) + "," +
								String.valueOf((int) (kcalPerGram * Float.valueOf(amount))) +
								"," + tag.flag + ")";
					db.execSQL(insertItemSql);
		        	rowId++;
		       	}
				String updateSql = 
					"Update TC Set TCName='" + parent.make.nameField.getText().toString().trim().replace("'", "''") + 
						"',TCCLS='" + parent.make.tcCls + "', KCAL=" + String.valueOf((int)total) + " Where ID=" + mealId;
				db.execSQL(updateSql);
				db.setTransactionSuccessful();
	            Toaster.show("更新成功 ", parent.make);
			} finally {
				// When setTransactionSuccessful was not reached, for example because an amount
				// failed to parse, ending the transaction restores the old rows.
				db.endTransaction();
			}
		} catch (Exception e) {
			Toaster.show("修改失败 " + e.toString(), parent.make);
		}
	}
}
