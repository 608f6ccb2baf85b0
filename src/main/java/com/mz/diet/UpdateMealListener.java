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

	UpdateMealListener(SaveMealListener listener1, SQLiteDatabase db, String tcId) {
		parent = listener1;
		this.db = db;
		this.mealId = tcId;
	}

	/**
	 * Replaces all items of the meal: delete then reinsert checked rows, then rewrite name, class
	 * and total.
	 */
	public final void onClick(DialogInterface dialoginterface, int i) {
		try {
			try {
				float tztgj = 0.0F;
	    		int j = 1;
				db.beginTransaction();
		    	// Delete runs inside the transaction, so a failed reinsert restores the old items.
		    	db.execSQL("Delete From TCLst Where TID=" + mealId);
		        for (int k = 0; k < parent.make.items.size(); k++)
		        {
		        	MealRow tzitem = (MealRow) parent.make.items.get(k);
		        	if (!tzitem.checkBox.isChecked() || tzitem.editText.getText().toString().trim().equals(""))
		        		continue;
		        	// Food name here comes from the checkbox label, not from the tag as in a new
		        	// save.
		        	String tzmc = tzitem.checkBox.getText().toString().trim();
		        	FoodTag tztag = (FoodTag) tzitem.editText.getTag();
		        	int tzid = tztag.id;
		        	float tzkllft = tztag.kcalPerGram;
		        	String su = tzitem.editText.getText().toString();//用量
		        	tztgj = tztgj + tzkllft * Float.valueOf(su);
		        	String insertItemSql =
		        			"INSERT INTO TCLst(ID,TID,FID,FName,FNet,KCal,Flg) Values(" + String.valueOf(j) + "," +
								mealId + "," + String.valueOf(tzid) + ",'" + tzmc.replace("'", "''") + "'," + String.valueOf(Float.valueOf(su)) + "," +
								String.valueOf((int) (tzkllft * Float.valueOf(su))) +
								"," + tztag.flag + ")";
					db.execSQL(insertItemSql);
		        	j++;
		       	}
				String insertSql = 
					"Update TC Set TCName='" + parent.make.nameField.getText().toString().trim().replace("'", "''") + 
						"',TCCLS='" + parent.make.tcCls + "', KCAL=" + String.valueOf((int)tztgj) + " Where ID=" + mealId;
				db.execSQL(insertSql);
				db.setTransactionSuccessful();
	            Toaster.show("更新成功 ", parent.make);
			} finally {
				db.endTransaction();
			}
		} catch (Exception e) {
			Toaster.show("修改失败 " + e.toString(), parent.make);
		}
	}
}
