/*
 * Runs when the user confirms updating an existing recipe. In one transaction on MainWnd's
 * database, it deletes the recipe's SPTxt rows and re-inserts each checked row that has an amount,
 * using the same columns as a new save. It then rewrites the SPInfo name, pinyin, total kcal and
 * category for recipeId. host.host is the SPMake screen whose fields are read.
 */
package com.mz.diet;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.mz.calorie.DbHelper;
import com.mz.calorie.FoodTag;
import com.mz.calorie.MealRow;
import com.mz.calorie.Toaster;

final class UpdateRecipeListener implements DialogInterface.OnClickListener {
	final SaveRecipeListener host;
	/**
	 * The pinyin of the trimmed recipe name, computed by SaveRecipeListener and written to PY.
	 */
	private final String py;
	
	UpdateRecipeListener(SaveRecipeListener host,String py){
		this.host=host;
		this.py=py;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		float kcal = 0;
		SQLiteDatabase sdb = MainWnd.getDatabase();
		try {
			try {

				sdb.beginTransaction();
				// The old ingredient rows are deleted first so the re-inserted set fully replaces
				// them, with OrdID starting again at 1.
				DbHelper.execute("Delete From SPTxt Where SPID="
						+ host.host.recipeId);

				int ct = 1;
				kcal = 0;
				for (int i = 0; i < host.host.items.size(); i++) {
					MealRow row = (MealRow) host.host.items.get(i);
					if (row.checkBox.isChecked() && !row.editText.getText().toString().trim()
							.equals("")) {
						FoodTag tag = (FoodTag) row.editText.getTag();
						kcal += tag.kcalPerGram
								* Float.valueOf(row.editText.getText().toString());

						sdb.execSQL("INSERT INTO SPTXT(SPID,FDID,FdName,FdNet,KCal,PRO,FAT,CHO,OrdID) Values("
										+ host.host.recipeId
										+ ","
										+ String.valueOf(tag.id)
										+ ",?,"
										+ String.valueOf(Float.valueOf(row.editText.getText().toString()))
										+ ","
										+ String.valueOf(tag.kcalPerGram * 100)
										+ ","
										+ String.valueOf(tag.protein)
										+ ","
										+ String.valueOf(tag.fat)
										+ ","
										+ String.valueOf(tag.carb)
										+ "," + String.valueOf(ct)
										+ ")", new Object[] { tag.name });
						ct++;
					}
				}
				// The kcal total is cast to an int, dropping the fraction, so 250.7 becomes 250.
				DbHelper.execute("Update SPInfo Set SPName='"
						+ host.host.nameEdit.getText().toString().trim().replace("'", "''")
						+ "',PY='"
						+ py.replace("'", "''")
						+ "', KCAL="
						+ String.valueOf((int) kcal)
						+ ",SPCLS='"
						+ host.host.category + "' Where ID=" + host.host.recipeId);
				sdb.setTransactionSuccessful();

				Toaster.show("更新成功 ", host.host);
			} finally {
				sdb.endTransaction();
				sdb.close();

			}
		} catch (Exception ee) {
			Toaster.show("更新失败。 ", host.host);
		}
	}
}
