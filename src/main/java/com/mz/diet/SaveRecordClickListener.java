/*
 * Replaces a meal record in one transaction. It deletes the day's details and header for the meal,
 * inserts one TCJLMX row for each checked row with an amount, then inserts the TCJL header
 * carrying their kcal total.
 */
package com.mz.diet;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.mz.calorie.FoodTag;
import com.mz.calorie.MealRow;
import com.mz.calorie.Toaster;

/**
 * Saves the checked rows with an amount as this meal's record on dateView's date, replacing
 * that meal's earlier record of the day.
 */
final class SaveRecordClickListener implements View.OnClickListener {
	final TCJL tcjl;

	SaveRecordClickListener(TCJL tcjl) {
		this.tcjl = tcjl;
	}

	@Override
	public final void onClick(View view) {
		SQLiteDatabase db = MainWnd.getDatabase();
		String date = tcjl.dateView.getText().toString();
		String[] args = { date, tcjl.tcName };
		float total = 0.0F;
		int n = 0;
		try {
			db.beginTransaction();
			try {
				// Details go first, because their subquery finds the headers that are deleted
				// next.
				db.execSQL("Delete From TCJLMX Where TCID In (Select ID From TCJL Where JLDate=? And TCCLS=?)", args);
				db.execSQL("Delete From TCJL Where JLDate=? And TCCLS=?", args);
				Cursor cur = db.rawQuery("Select Max(ID) From TCJL", null);
				cur.moveToFirst();
				// The new id is Max(ID) + 1. On an empty table Max is null and reads as 0, so the
				// first id is 1.
				int id = cur.getInt(0) + 1;
				cur.close();
				for (int k = 0; k < tcjl.tempList.size(); k++) {
					MealRow row = (MealRow) tcjl.tempList.get(k);
					if (!row.checkBox.isChecked() || row.editText.getText().toString().trim().equals(""))
						continue;
					FoodTag tag = (FoodTag) row.editText.getTag();
					float net = Float.valueOf(row.editText.getText().toString());
					// The header gets the truncated float total and each detail its own truncated
					// kcal, so two rows of 49.5 store 49 each under a header of 99.
					total += tag.kcalPerGram * net;
					db.execSQL("Insert Into TCJLMX(TCID,FID,FName,FNet,KCal,Flg) Values(?,?,?,?,?,?)",
							new Object[] { id, tag.id, tag.name, net, (int) (tag.kcalPerGram * net), tag.flag });
					n++;
				}
				// Returning before setTransactionSuccessful rolls the deletes back.
				if (n == 0) {
					Toaster.show("没有可保存的食物", tcjl);
					return;
				}
				db.execSQL("Insert Into TCJL(ID,JLDate,TCCLS,KCal) Values(?,?,?,?)",
						new Object[] { id, date, tcjl.tcName, (int) total });
				db.setTransactionSuccessful();
				Toaster.show("保存成功", tcjl);
			} finally {
				db.endTransaction();
			}
		} catch (Exception e) {
			Toaster.show("保存失败 " + e.toString(), tcjl);
		}
	}
}
