/*
 * Rewrites an existing combo after the update is confirmed in SaveComboListener's dialog. In one
 * transaction it deletes every TCLst row whose TID equals tcId and inserts a fresh row, numbered
 * from 1, for each checked item with a weight. It then updates the TC row's name, class and total.
 * Any exception rolls the whole change back, so the old items remain if an insert fails.
 */
package com.mz.diet;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.mz.calorie.FoodTag;
import com.mz.calorie.MealRow;
import com.mz.calorie.Toaster;

final class UpdateComboListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        try
        {
            try
            {
                float total = 0.0F;
                int rowId = 1;
                db.beginTransaction();
                db.execSQL("Delete From TCLst Where TID=" + tcId);
                for(int k = 0; k < saveListener.tcMake.items.size(); k++)
                {
                    MealRow mealrow = (MealRow)saveListener.tcMake.items.get(k);
                    if(mealrow.checkBox.isChecked() && !mealrow.editText.getText().toString().trim().equals(""))
                    {
                        // Here the stored food name is the checkbox label rather than
                        // foodtag.name.
                        String name = mealrow.checkBox.getText().toString().trim();
                        FoodTag foodtag = (FoodTag)mealrow.editText.getTag();
                        int id = foodtag.id;
                        float kcal = foodtag.kcalPerGram;
                        float weight = Float.valueOf(mealrow.editText.getText().toString());
                        // Same sum as a new save: grams times kcal per gram, with each row's KCal
                        // truncated to int and the total truncated only in the Update.
                        total = weight * kcal + total;
                        db.execSQL("INSERT INTO TCLst(ID,TID,FID,FName,FNet,KCal,Flg) Values(" + String.valueOf(rowId) + "," + tcId + "," + String.valueOf(id) + ",'" + name.replace("'", "''") + "'," + String.valueOf(weight) + "," + String.valueOf((int)(weight * kcal)) + "," + foodtag.flag + ")");
                        rowId++;
                    }
                }
                // The name is trimmed here, as when a new combo is saved.
                db.execSQL("Update TC Set TCName='" + saveListener.tcMake.nameField.getText().toString().trim().replace("'", "''") + "',TCCLS='" + saveListener.tcMake.tcCls + "', KCAL=" + String.valueOf((int)total) + " Where ID=" + tcId);
                db.setTransactionSuccessful();
                Toaster.show("更新成功 ", saveListener.tcMake);
            }
            finally
            {
                db.endTransaction();
            }
        }
        catch(Exception exception)
        {
            Toaster.show("修改失败 " + exception.toString(), saveListener.tcMake);
        }
    }

    UpdateComboListener(SaveComboListener savecombolistener, SQLiteDatabase sqlitedatabase, String comboId)
    {
        saveListener = savecombolistener;
        // The database comes from SaveComboListener and is not closed here.
        db = sqlitedatabase;
        tcId = comboId;
    }

    final SaveComboListener saveListener;
    private final SQLiteDatabase db;
    private final String tcId;

}
