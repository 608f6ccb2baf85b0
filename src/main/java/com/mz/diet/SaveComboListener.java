/*
 * Validates the combo being built in TCMake and writes it to the TC and TCLst tables. It first
 * checks that foods are chosen, a name is given and the calorie total is filled in. It then
 * compares the total with the share of MainWnd.dailyCalorie allowed for the meal class and may
 * open a warning dialog that sets tcMake.mode to 0. The save runs only while mode is not 0. An
 * existing combo (flag 2) goes to UpdateComboListener through a confirm dialog; a new one gets a
 * fresh ID, one TCLst row per checked food with a weight, and a TC header row, all in one
 * transaction.
 */
package com.mz.diet;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.mz.calorie.DbHelper;
import com.mz.calorie.FoodTag;
import com.mz.calorie.MealRow;
import com.mz.calorie.Toaster;

final class SaveComboListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Sum of weight times kcal per gram over the saved rows, cast to int for TC.KCAL.
        float total = 0;
        // The checks run in order and stop at the first failure, each with its own toast.
        if(this.tcMake.items.size() <= 0)
            Toaster.show("没有选择食物，不能保存", this.tcMake);
        else if(this.tcMake.nameField.getText().toString().trim().equals(""))
            Toaster.show("套餐名称没有填写", this.tcMake);
        else if(this.tcMake.calorieView.getText().toString().trim().equals(""))
            Toaster.show("食物重量没有录入", this.tcMake);
        else
        {
            // Parsed outside the try blocks below; meal is the class code set by the category
            // tabs.
            float calorie = Float.valueOf(this.tcMake.calorieView.getText().toString());
            float dailyCalorie = Float.valueOf(MainWnd.dailyCalorie);
            int meal = Integer.valueOf(this.tcMake.tcCls);
            // Warn when a meal exceeds its share of the recommended daily calories
            if(MainWnd.calorieRatio.equals("343") && dailyCalorie > 0.0F)
            {
                // With ratio "343" the limits are 35% of the daily target for classes 1 and 5 and
                // 45% for class 3; other classes get no check.
                switch(meal)
                {
                    case 1:
                        // Example: a daily target of 2000 kcal gives a 700 kcal limit, so a 720
                        // kcal class-1 combo opens the dialog and sets mode 0.
                        if(calorie > dailyCalorie * 0.35)
                        {
                            // mode 0 keeps the save below from running; showSaveDialog is expected to
                            // run it if the user accepts.
                            this.tcMake.mode = 0;
                            TCMake.showSaveDialog(tcMake, "根据热量分配比例：3：4：3原则，早餐热量大于每日推荐热量（" + MainWnd.dailyCalorie + "KCAL）的30%,是否保存？");
                        }
                        break;
                    case 3:
                        if(calorie > dailyCalorie * 0.45)
                        {
                            this.tcMake.mode = 0;
                            TCMake.showSaveDialog(tcMake, "根据热量分配比例：3：4：3原则，午餐热量大于每日推荐热量（" + MainWnd.dailyCalorie + "KCAL）的40%,是否保存？");
                        }
                        break;
                    case 5:
                        if(calorie > dailyCalorie * 0.35)
                        {
                            this.tcMake.mode = 0;
                            TCMake.showSaveDialog(tcMake, "根据热量分配比例：3：4：3原则，晚餐热量大于每日推荐热量（" + MainWnd.dailyCalorie + "KCAL）的30%,是否保存？");
                        }
                        break;
                    default:
                        break;
                }
            } else
            {
                // Any other ratio, or a daily target of 0 or less, uses 45% for classes 1 and 3
                // and 25% for class 5; with a target of 0, any positive total exceeds the limit
                // and opens the dialog.
                switch(meal)
                {
                    case 1:
                        if(calorie > dailyCalorie * 0.45)
                        {
                            this.tcMake.mode = 0;
                            TCMake.showSaveDialog(tcMake, "根据热量分配比例：4：4：2原则，早餐热量大于每日推荐热量（" + MainWnd.dailyCalorie + "KCAL）的40%,是否保存？");
                        }
                        break;
                    case 3:
                        if(calorie > dailyCalorie * 0.45)
                        {
                            this.tcMake.mode = 0;
                            TCMake.showSaveDialog(tcMake, "根据热量分配比例：4：4：2原则，午餐热量大于每日推荐热量（" + MainWnd.dailyCalorie + "KCAL）的40%,是否保存？");
                        }
                        break;
                    case 5:
                        // Example: a daily target of 2000 kcal gives a 500 kcal limit for class 5.
                        if(calorie > dailyCalorie * 0.25)
                        {
                            this.tcMake.mode = 0;
                            TCMake.showSaveDialog(tcMake, "根据热量分配比例：4：4：2原则，晚餐热量大于每日推荐热量（" + MainWnd.dailyCalorie + "KCAL）的20%,是否保存？");
                        }
                        break;
                    default:
                        break;
                }
            }

            // When no warning was raised, mode keeps whatever value it already had, so the save
            // runs only if that value is not 0.
            if(this.tcMake.mode != 0)
            {
                SQLiteDatabase sqlitedatabase = MainWnd.getDatabase();
                try
                {
                    // Existing combo: ask before updating it
                    if(this.tcMake.flag == 2)
                    {
                        // Flag 2 skips the duplicate-name check; UpdateComboListener gets this
                        // database and the current tcId.
                        String tcId = this.tcMake.tcId;
                        (new AlertDialog.Builder(this.tcMake)).setTitle("提示").setMessage("是否更新套餐？").setNegativeButton("取消", new SaveComboCancelListener(this)).setPositiveButton("更新", new UpdateComboListener(this, sqlitedatabase, tcId)).show();
                        return;
                    }
                    // Names are matched within the current class after trimming, with single
                    // quotes doubled for SQL, so the same name may exist in another class.
                    Cursor cursor = DbHelper.query("Select ID From TC Where TCName='" + this.tcMake.nameField.getText().toString().trim().replace("'", "''") + "' And TCCLS='" + this.tcMake.tcCls + "'");
                    cursor.moveToFirst();
                    if(cursor.getCount() > 0)
                    {
                        cursor.close();
                        (new AlertDialog.Builder(this.tcMake)).setTitle("提示").setMessage("套餐名称重复，不能保存").setNegativeButton("确定", new DuplicateNameDialogListener(this)).show();
                        return;
                    }
                    cursor.close();
                    // TCLst row IDs restart at 1 for each combo and count only the rows actually
                    // written.
                    int rowId = 1;
                    String comboId;
                    // The new combo ID is one above the highest ID in TC.
                    Cursor cursor1 = DbHelper.query("Select Max(ID)  From TC");
                    cursor1.moveToFirst();
                    if(cursor1.getCount() > 0)
                        comboId = String.valueOf(cursor1.getInt(0) + 1);
                    else
                        comboId = "1";
                    cursor1.close();
                    try
                    {
                        try
                        {
                            // Items and header go in one transaction; any failed insert makes
                            // endTransaction roll everything back, and the inner catch reports it.
                            sqlitedatabase.beginTransaction();
                            for(int k = 0; k < this.tcMake.items.size(); k++)
                            {
                                MealRow mealrow = (MealRow)this.tcMake.items.get(k);
                                // Unchecked rows and rows with a blank weight are skipped without
                                // error.
                                if(mealrow.checkBox.isChecked() && !mealrow.editText.getText().toString().trim().equals(""))
                                {
                                    FoodTag foodtag = (FoodTag)mealrow.editText.getTag();
                                    int id = foodtag.id;
                                    float kcal = foodtag.kcalPerGram;
                                    String name = foodtag.name;
                                    float weight = Float.valueOf(mealrow.editText.getText().toString());
                                    // Example: 150 g at 0.5 kcal/g adds 75 to total and stores
                                    // KCal 75; each row's KCal is truncated to int, while total
                                    // keeps its fraction until the header insert.
                                    total = weight * kcal + total;
                                    sqlitedatabase.execSQL("INSERT INTO TCLst(ID,TID,FID,FName,FNet,KCal,Flg) Values(" + String.valueOf(rowId) + "," + comboId + "," + String.valueOf(id) + ",'" + name.replace("'", "''") + "'," + String.valueOf(weight) + "," + String.valueOf((int)(weight * kcal)) + "," + foodtag.flag + ")");
                                    rowId++;
                                }
                            }
                            // The header row is written after the items, so its KCAL covers only
                            // the rows saved.
                            sqlitedatabase.execSQL("INSERT INTO TC(id,TCCLS,TCName,KCAL) values(" + comboId + ",'" + this.tcMake.tcCls + "','" + this.tcMake.nameField.getText().toString().trim().replace("'", "''") + "'," + String.valueOf((int)total) + ")");
                            sqlitedatabase.setTransactionSuccessful();
                            Toaster.show("保存成功 ", this.tcMake);
                        }
                        finally
                        {
                            sqlitedatabase.endTransaction();
                        }
                    }
                    catch(Exception exception2)
                    {
                        Toaster.show("保存失败 " + exception2.toString(), this.tcMake);
                    }
                }
                catch(Exception exception)
                {
                    // Catches failures from the queries that run before the transaction, such as
                    // the name check and the ID lookup.
                    Toaster.show("保存失败，错误原因： " + exception.toString(), this.tcMake);
                }
            }
        }
    }

    SaveComboListener(TCMake tcmake) {
        tcMake = tcmake;
    }

    /**
     * The TCMake whose form, items and mode this listener reads and writes; the dialog listeners
     * reach it through this field.
     */
    final TCMake tcMake;
}
