/*
 * Saves the recipe being built in SPMake. It requires at least one item and a non-blank name. In
 * mode 1 it asks before updating and hands the work, with the name's pinyin, to
 * UpdateRecipeListener. Otherwise it refuses a name already used in the chosen category. If the
 * name is new, one transaction on MainWnd's database inserts each checked row with an amount into
 * SPTXT and writes one SPInfo row, using an ID one above the current maximum.
 */
package com.mz.diet;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.mz.calorie.DbHelper;
import com.mz.calorie.FoodTag;
import com.mz.calorie.MealRow;
import com.mz.calorie.PinyinHelper;
import com.mz.calorie.Toaster;

//保存食谱
final class SaveRecipeListener implements View.OnClickListener {
	final SPMake host;

	SaveRecipeListener(SPMake host) {
		this.host = host;
	}

	@Override
	public void onClick(View view) {
		if (host.items.size() <= 0) {
			Toaster.show("没有选择食物，不能保存", host);
		} else if (host.nameEdit.getText().toString().trim().equals("")) {
			Toaster.show("食谱名称没有填写", host);
		} else {
			// The pinyin of the trimmed name is written to PY, both here and by the update path.
			final String py = PinyinHelper.getInstance().toPinyin(
					host.nameEdit.getText().toString().trim());
			try {

				if (host.mode == 1) {

					new AlertDialog.Builder(host).setTitle("提示")
							.setMessage("是否更新食谱？")
							.setNegativeButton("取消", new CancelDialogListener(this))
							.setPositiveButton("更新", new UpdateRecipeListener(this,py))
							.show();
				} else {

					// Single quotes in the name are doubled so the SQL literal stays intact; a
					// duplicate needs the same name and the same category.
					Cursor duplicate = DbHelper.query("Select ID From SPInfo Where SPName='"
							+ host.nameEdit.getText().toString().trim().replace("'", "''")
							+ "' And SPCLS='" + host.category + "'");
					duplicate.moveToFirst();

					if (duplicate.getCount() > 0) {
						duplicate.close();
						new AlertDialog.Builder(host).setTitle("提示")
								.setMessage("食谱名称重复，不能保存")
								.setNegativeButton("确定",new OkDialogListener(this))
								.show();
					} else {
						duplicate.close();

						Cursor cur = null;
						// The ID defaults to "1"; if the largest existing ID is 41, the new recipe
						// gets "42".
						String max = "1";
						SQLiteDatabase sdb = MainWnd.getDatabase();
						float kcal;
						cur = DbHelper.query("Select Max(ID)  From SPInfo");
						if (cur.getCount() > 0) {
							cur.moveToFirst();
							max = String.valueOf(cur.getInt(0) + 1);
							cur.close();
						}
						try {

							// ct numbers the saved rows 1, 2, 3 and so on in OrdID, counting only
							// rows that are actually inserted.
							int ct = 1;
							sdb.beginTransaction();
							kcal = 0;
							for (int i = 0; i < host.items.size(); i++) {
								MealRow row = (MealRow) host.items.get(i);
								// Unchecked rows and rows with a blank amount are skipped. A
								// non-numeric amount throws in Float.valueOf, so
								// setTransactionSuccessful is never reached.
								if (row.checkBox.isChecked()&& !row.editText.getText().toString().trim().equals("")) {
									FoodTag tag=(FoodTag)row.editText.getTag();
									// Total kcal is the sum of tag.kcalPerGram times amount; the row
									// stores tag.kcalPerGram*100, e.g. 0.5 gives 50.0.
									kcal += tag.kcalPerGram* Float.valueOf(row.editText.getText().toString());

									// tag.name goes in as a bound argument and needs no quote
									// escaping; every other column gets a number.
									sdb.execSQL("INSERT INTO SPTXT(SPID,FDID,FdName,FdNet,KCal,PRO,FAT,CHO,OrdID) Values("
													+ max
													+ ","
													+ tag.id
													+ ",?,"
													+ String.valueOf(Float.valueOf(row.editText.getText().toString()))
													+ ","
													+ tag.kcalPerGram
													* 100
													+ ","
													+ String.valueOf(tag.protein)
													+ ","
													+ String.valueOf(tag.fat)
													+ ","
													+ String.valueOf(tag.carb)
													+ "," + String.valueOf(ct)+ ")", new Object[] { tag.name });
									ct++;
								}
							}
							// KCAL stores the total truncated to an int, so 123.9 becomes 123.
							DbHelper.execute("insert into SPInfo(ID,SPCLS,SPName,PY,KCAL) values("
									+ max
									+ ",'"
									+ host.category
									+ "','"
									+ host.nameEdit.getText().toString().trim().replace("'", "''")
									+ "','"
									+ py.replace("'", "''")
									+ "',"
									+ String.valueOf((int) kcal)
									+ ")");
							// Marking the transaction successful before endTransaction is what
							// commits it; an exception above skips this step.
							sdb.setTransactionSuccessful();
							Toaster.show("保存成功 ", host);
						} catch (Exception ee) {
							Toaster.show("保存失败 " + ee.toString(), host);
						} finally {
							// endTransaction and close run whether the save succeeded or failed.
							sdb.endTransaction();
							sdb.close();
						}
					}
				}
			} catch (Exception ee) {
				Toaster.show("保存失败，错误原因： " + ee.toString(), host);
			}
		}
	}
	
}
