/*
 * Dialog click handler that saves the meal built on TCMake. When flag is 2, it asks the user to
 * confirm and leaves the rewrite to UpdateMealListener. Otherwise it refuses a name already used
 * in the same tcCls, takes Max(ID)+1 as the new ID, and inserts the checked food rows into TCLst
 * and the header into TC in one transaction.
 */
package com.mz.diet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mz.calorie.DbHelper;
import com.mz.calorie.FoodTag;
import com.mz.calorie.MealRow;
import com.mz.calorie.Toaster;

final class SaveMealListener implements DialogInterface.OnClickListener {
    final TCMake make;
    
    SaveMealListener(TCMake tcMake) {
        make = tcMake;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        Cursor tempCursor = null;
        SQLiteDatabase db = MainWnd.getDatabase();
        try {
            //更新已有套餐
            if (make.flag == 2) {
                // Returning still runs the finally block, so mode becomes 1 as soon as the prompt
                // is shown, before the user picks a button.
                final String mealId = make.tcId;
                
            	new AlertDialog.Builder(make)
                .setTitle("提示")
                .setMessage("是否更新套餐？")
                .setNegativeButton("取消", new CancelClickListener3(this))

                //点击更新：重新保存选中的食物并更新TC表
                .setPositiveButton("更新", new UpdateMealListener(this, db, mealId))
                .show();
                return;
            }
            //保存
            tempCursor = DbHelper.query("Select ID From TC Where TCName='" + make.nameField.getText().toString().trim().replace("'", "''") + "' And TCCLS='" + make.tcCls + "'");
        	tempCursor.moveToFirst();
        	// Doubling single quotes lets a name that contains a quote match stored names. When a
        	// match is found, the cursor is closed and the method stops before any insert.
        	if(tempCursor.getCount() > 0) {
    			tempCursor.close();
                new AlertDialog.Builder(make)
    	            .setTitle("提示")
    	            .setMessage("套餐名称重复，不能保存")
    	            .setNegativeButton("确定", new DuplicateOkListener(this))
    	            .show();	        		
    			return;
        	}
        	tempCursor.close();
    		float total = 0.0F;
    		int rowId = 1;
        	// An aggregate query returns one row even on an empty table, so the new ID is
        	// Max(ID)+1, for example 8 when the largest ID is 7.
        	tempCursor = DbHelper.query("Select Max(ID)  From TC");
        	tempCursor.moveToFirst();
        	String comboId = "1";
			if (tempCursor.getCount() > 0)
				comboId = String.valueOf(tempCursor.getInt(0) + 1);
			tempCursor.close();
	        try {
    			try {
	        		db.beginTransaction();
	                // Only checked rows with a non-blank amount are stored, and rowId numbers just
	                // those rows, starting at 1.
	                for (int k = 0; k < make.items.size(); k++)
	                {
	                	MealRow row = (MealRow) make.items.get(k);
	                	if (!row.checkBox.isChecked() || row.editText.getText().toString().trim().equals(""))
	                		continue;
	                	FoodTag tag = (FoodTag) row.editText.getTag();
	                	int foodId = tag.id;
	                	float kcalPerGram = tag.kcalPerGram;
	                	String foodName = tag.name;
						// A non-numeric amount throws here. The inner catch reports it, and
						// because setTransactionSuccessful was never reached, endTransaction rolls
						// back every row.
						float foodWeight = Float.valueOf(row.editText.getText().toString());
						// Each item's KCal is truncated on its own, but the total is truncated
						// only at the end: two items of 12.6 store 12 and 12, while TC gets 25.
						total += kcalPerGram * foodWeight;
	                	String insertItemSql = 
	                			"INSERT INTO TCLst(ID,TID,FID,FName,FNet,KCal,Flg) Values(" + String.valueOf(rowId) + "," +
									comboId + "," + String.valueOf(foodId) + ",?," + String.valueOf(foodWeight) + "," +
									String.valueOf((int) (kcalPerGram * foodWeight)) + "," + tag.flag + ")";
	                	db.execSQL(insertItemSql, new Object[] { foodName });
	                	rowId++;
	               	}
	    			String insertSql =
	    					"INSERT INTO TC(id,TCCLS,TCName,KCAL) values(" + comboId + ",'" + make.tcCls + "','" +
	    						make.nameField.getText().toString().trim().replace("'", "''") + "'," + String.valueOf((int)total) + ")";
	    			db.execSQL(insertSql);
       				db.setTransactionSuccessful();
	                Toaster.show("保存成功 ", make);
        		} finally {
            		db.endTransaction();
        		}
    		}catch(Exception e){    			
    			Toaster.show("保存失败 " + e.toString(), make);
    		}
    	}catch(Exception e){
    		Toaster.show("保存失败，错误原因： " + e.toString(), make);
    	}finally{
            // Runs on every path, including the confirmation prompt and the duplicate-name stop.
            make.mode = 1;
    	}
    }
}
