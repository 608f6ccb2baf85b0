/*
 * Deletes the combo whose ID is in tcList.selectedId, first its TCLst item rows and then its TC
 * row, inside one transaction, and toasts success or failure.
 */
package com.mz.diet;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.mz.calorie.DbHelper;
import com.mz.calorie.FoodListAdapter;
import com.mz.calorie.FoodSearcher;
import com.mz.calorie.Toaster;

final class ComboDeleteConfirmListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        SQLiteDatabase database = MainWnd.getDatabase();
        try
        {
            try {
                // If either delete throws, endTransaction runs without setTransactionSuccessful,
                // so both are rolled back and the catch shows the failure toast.
                database.beginTransaction();
                DbHelper.execute("Delete From TCLst Where TID=" + tcList.selectedId);
                DbHelper.execute("Delete From TC Where ID=" + tcList.selectedId);
                database.setTransactionSuccessful();
                Toaster.show("删除成功 ", tcList);
            }
            finally
            {
                database.endTransaction();
                database.close();
            }
        }
        catch (Exception exception) {
            Toaster.show("删除失败 ", tcList);
        }
        // Runs whether or not the delete worked: the selection is cleared and the list is reloaded
        // for the current category.
        tcList.selectedId = "";
        tcList.items.clear();
        tcList.items = FoodSearcher.listCombos(tcList.tcCls, "");
        tcList.nameList.setAdapter(new FoodListAdapter(tcList, tcList.items));
    }

    ComboDeleteConfirmListener(TCList tclist) {
        tcList = tclist;
    }

    final TCList tcList;
}
