/*
 * Validates and saves a user-defined exercise from AddHT into YDXX. The name and per-minute
 * calorie fields must be filled, the calorie must pass Toaster.isDecimal and be at most 40, and
 * the name must not already exist. Then a PY value from PinyinHelper, a new ID and a category ID
 * are written, with Flag and UFlag set to 1.
 */
package com.mz.diet;

import android.database.Cursor;
import android.view.View;

import com.mz.calorie.DbHelper;
import com.mz.calorie.PinyinHelper;
import com.mz.calorie.Toaster;

final class SaveExerciseListener implements View.OnClickListener {

    SaveExerciseListener(AddHT addHT) {
        this.addHT = addHT;
    }

    @Override
    public final void onClick(View view) {
        if (addHT.nameEdit.getText().toString().trim().equals(""))
            Toaster.show("运动项目名称没有填写", addHT);
        else if (addHT.calorieEdit.getText().toString().trim().equals(""))
            Toaster.show("每分钟消耗的热量没有填写", addHT);
        else if (!Toaster.isDecimal(addHT.calorieEdit.getText().toString().trim()))
            Toaster.show("每分钟消耗的热量输入有误", addHT);
        else if (Float.valueOf(addHT.calorieEdit.getText().toString().trim()) > 40F)
            Toaster.show("填写的每分钟消耗的热量太大。", addHT);
        else
        {
            // Computed before the try, so a failure in toPinyin is not caught below.
            String py = PinyinHelper.getInstance().toPinyin(addHT.nameEdit.getText().toString().trim());
            try {
                int clsId = 1;
                int id = 1;
                Cursor cursor = DbHelper.query("Select HTName From YDXX Where HTName='" + addHT.nameEdit.getText().toString().trim().replace("'", "''") + "'");
                cursor.moveToFirst();
                if (cursor.getCount() > 0)
                {
                    cursor.close();
                    Toaster.show("活动项目名称不能重复", addHT);
                }
                else
                {
                    cursor.close();
                    // Returns one row for the newest category: its row count, its CLSID and one
                    // above the highest ID in that category.
                    cursor = DbHelper.query("Select count(CLSID),Max(ClsID),Max(ID)+1 From YDXX Where CLSID=( Select Max(CLSID) From YDXX)");
                    cursor.moveToFirst();
                    // An empty table leaves the defaults, ID 1 in category 1.
                    if (!cursor.isNull(1) && cursor.getInt(0) > 0)
                    {
                        // Start a new category once the newest one holds ten entries
                        if (cursor.getInt(0) >= 10)
                            clsId = cursor.getInt(1) + 1;
                        else
                            clsId = cursor.getInt(1);
                        // Example: 10 rows in category 4 with top ID 40 give ID 41 in category 5;
                        // with 7 rows the entry stays in category 4.
                        id = cursor.getInt(2);
                    }
                    cursor.close();
                    String result = DbHelper.execute("Insert Into YDXX(ID,CLSID,PY,HTName,KCAL,Flag,UFlag) Values(" + String.valueOf(id) + "," + String.valueOf(clsId) + ",'" + py.replace("'", "''") + "','" + addHT.nameEdit.getText().toString().trim().replace("'", "''") + "'," + addHT.calorieEdit.getText().toString().trim() + ",1,1)");
                    // The save counts as done only when DbHelper.execute returns empty text; any
                    // other text shows the retry toast.
                    if (result.equals(""))
                        Toaster.show("保存成功", addHT);
                    else
                        Toaster.show("保存失败，请重新保存", addHT);
                }
            }
            catch(Exception e) {
                Toaster.show("保存失败，错误原因：" + e.toString(), addHT);
            }
        }
    }

    final AddHT addHT;
}
