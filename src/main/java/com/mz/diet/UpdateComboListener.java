package com.mz.diet;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.mz.calorie.FoodTag;
import com.mz.calorie.MealRow;
import com.mz.calorie.Toaster;

/**
 * Replaces an existing combo's detail rows and updates its header in one transaction.
 */
final class UpdateComboListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        try
        {
            try
            {
                float f = 0.0F;
                int rowId = 1;
                db.beginTransaction();
                // All old detail rows are deleted first; the rows are rebuilt from the form,
                // numbered from 1 again.
                db.execSQL((new StringBuilder()).append("Delete From TCLst Where TID=").append(tcId).toString());
                for(int k = 0; k < saveListener.tcMake.items.size(); k++)
                {
                    MealRow mealrow = (MealRow)saveListener.tcMake.items.get(k);
                    if(mealrow.checkBox.isChecked() && !mealrow.editText.getText().toString().trim().equals(""))
                    {
                        // The name comes from the checkbox label, not the FoodTag name used when
                        // inserting a new combo.
                        String name = mealrow.checkBox.getText().toString().trim();
                        FoodTag foodtag = (FoodTag)mealrow.editText.getTag();
                        int id = foodtag.id;
                        float kcal = foodtag.kcalPerGram;
                        float weight = Float.valueOf(mealrow.editText.getText().toString()).floatValue();
                        // The stored KCAL is the truncated sum of unrounded products, not the sum
                        // of the truncated row values.
                        f = weight * kcal + f;
                        db.execSQL((new StringBuilder()).append("INSERT INTO TCLst(ID,TID,FID,FName,FNet,KCal,Flg) Values(").append(String.valueOf(rowId)).append(",").append(tcId).append(",").append(String.valueOf(id)).append(",'").append(name.replace("'", "''")).append("',").append(String.valueOf(weight)).append(",").append(String.valueOf((int)(weight * kcal))).append(",").append(Integer.valueOf(foodtag.flag)).append(")").toString());
                        rowId++;
                    }
                }
                // The name is trimmed here, as when a new combo is saved.
                db.execSQL((new StringBuilder()).append("Update TC Set TCName='").append(saveListener.tcMake.nameField.getText().toString().trim().replace("'", "''")).append("',TCCLS='").append(saveListener.tcMake.tcCls).append("', KCAL=").append(String.valueOf((int)f)).append(" Where ID=").append(tcId).toString());
                db.setTransactionSuccessful();
                Toaster.show((new StringBuilder()).append("更新成功 ").toString(), saveListener.tcMake);
            }
            finally
            {
                // Without setTransactionSuccessful, ending the transaction rolls back the delete
                // and the inserts together.
                db.endTransaction();
            }
        }
        catch(Exception exception)
        {
            Toaster.show((new StringBuilder()).append("修改失败 ").append(exception.toString()).toString(), saveListener.tcMake);
        }
    }

    UpdateComboListener(SaveComboListener savecombolistener, SQLiteDatabase sqlitedatabase, String s)
    {
        saveListener = savecombolistener;
        db = sqlitedatabase;
        tcId = s;
    }

    final SaveComboListener saveListener;
    private final SQLiteDatabase db;
    private final String tcId;

}
