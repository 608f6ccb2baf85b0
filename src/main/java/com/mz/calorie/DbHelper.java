/*
 * Runs SQL on the database from MainWnd.getDatabase() and turns the results into strings for the
 * screens. execute reports a failure as a message. Each reader builds its SQL, reads through
 * query, starts from default values, swallows exceptions and closes its cursor in finally, so
 * callers always get a result even when the database is unavailable.
 */
package com.mz.calorie;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mz.diet.MainWnd;

public final class DbHelper {
	
	/**
	 * Returns an empty string on success, otherwise a Chinese error prefix plus the exception
	 * text, so callers test the result for emptiness.
	 */
	public static String execute(final String sql){
		String error = "";
    	try
    	{
        	final SQLiteDatabase database = MainWnd.getDatabase();
        	database.execSQL(sql);
    	}
    	catch (Exception ex)
    	{    		
    		error = "发生错误，错误信息：" + ex.toString();
    	}
    	return error;
	}

	public static String[] getUserInfo(){
		final String [] result = new String [9];
		result[0] = "";
		result[1] = "";
		result[2] = "";
		result[3] = "";
		result[4] = "1";
		result[5] = "1";
		result[6] = "0";
		result[7] = "343";
		result[8] = "0";
		Cursor cursor = null;
		try {
			cursor = DbHelper.query("Select Sex,Age,TZ,SG,HT,KCLS,CN,RLFP,showSPNET From Usr");
			// Only the first row is read. A null cursor or an empty Usr table keeps all the preset
			// values. A null column throws at toString, which keeps the slots already filled and
			// the presets after it.
			cursor.moveToFirst();
			if (cursor.getCount() > 0)
			{
				result[0] = cursor.getString(0).toString();//性别
				result[1] = cursor.getString(1).toString();//年龄
				result[2] =  cursor.getString(2).toString();//体重
				result[3] = cursor.getString(3).toString();//身高
				result[4] = cursor.getString(4).toString();
				result[5] =  cursor.getString(5).toString();
				result[6] = cursor.getString(6).toString();
				result[7] = cursor.getString(7).toString();
				result[8] =  cursor.getString(8).toString();


			}
		}
		catch (Exception ex){
		}
		finally{
			if(cursor!=null){
			cursor.close();
			}
		}
		return result;
	}
	
	/**
	 * Returns null rather than throwing on failure. Each caller here then fails inside its own try
	 * and falls back to its defaults. The caller must close the returned cursor.
	 */
	public static Cursor query(final String sql){
		Cursor cursor = null;
		try{			
			SQLiteDatabase database = MainWnd.getDatabase();
    		cursor = database.rawQuery(sql,null);
		}catch (Exception ex){
		}
		return cursor;
	}

	public static String[] getDayMeals(final String dateStr){
		Cursor cursor = null;
		// The slots follow the meal class in this order: breakfast, morning snack, lunch,
		// afternoon snack, dinner, evening snack. An empty slot means no record.
		String[] result = new String[6];
		result[0] = "";
		result[1] = "";
		result[2] = "";
		result[3] = "";
		result[4] = "";
		result[5] = "";
		try{
			// 转义单引号
			String dt = dateStr == null ? null : dateStr.replace("'", "''");
			String sql = "select TCCLS, KCal From TCJL where JLDate = '" + dt + "' Order By ID ASC";
			cursor = DbHelper.query(sql);
    		cursor.moveToFirst();
    		if(cursor.getCount() > 0)
    		{
    			while (!cursor.isAfterLast()) 
    			{
    				// Rows come in ascending ID order, so a repeated class keeps the KCal of its
    				// latest record. Classes other than these six are skipped.
    				if(cursor.getString(0).equals("早餐"))
    				{
    					result[0] = cursor.getString(1).toString();
    				}
    				else if(cursor.getString(0).equals("早加餐"))
    				{
    					result[1] = cursor.getString(1).toString();
    				}
    				else if(cursor.getString(0).equals("午餐"))
    				{
    					result[2] = cursor.getString(1).toString();
    				}
    				else if(cursor.getString(0).equals("午加餐"))
    				{
    					result[3] = cursor.getString(1).toString();
    				}
    				else if(cursor.getString(0).equals("晚餐"))
    				{
    					result[4] = cursor.getString(1).toString();
    				}
    				else if(cursor.getString(0).equals("晚加餐"))
    				{
    					result[5] = cursor.getString(1).toString();
    				}
    				cursor.moveToNext();
    			}
    		}
		}catch (Exception ex){}
		finally{
			if(cursor!=null){
			cursor.close();
			}
		}
		return result;
	}
	
	public static String[] getDaySums(final String dateStr){
		Cursor cursor = null;
		String[] result = new String[2];
		result[0] = "";
		result[1] = "";
		try{
			// 转义单引号
			String dt = dateStr == null ? null : dateStr.replace("'", "''");
			String sql = "select sum(KCAL) from tcjl where jldate ='" + dt + "'";
    		cursor = DbHelper.query(sql);    		
    		cursor.moveToFirst();
    		// SUM over no rows still returns one row holding NULL, so a day without records keeps
    		// the empty string.
    		if (!cursor.isNull(0))
    		{
    			result[0] = cursor.getString(0).toString();
    		}
			cursor.close();    		

			// The first cursor was closed above because the variable is reused here, and finally
			// closes only this second one. Slot 1 holds the sum from the HT table.
			sql = "select sum(KCAL) from HT where RDate='" + dt + "'";
			cursor = DbHelper.query(sql);
			cursor.moveToFirst();
			if (!cursor.isNull(0))
			{
				result[1] = cursor.getString(0).toString();
			}
		}catch (Exception ex){}
		finally{
			if(cursor!=null){
			cursor.close();
			}
		}
		return result;
	}
	

	public static String getPageLabel(final String tableName){
		Cursor cursor = null;
		String result = "0/0";
		try{
    		cursor = DbHelper.query("Select count(1) From " + tableName);
    		cursor.moveToFirst();
    		int n = cursor.getInt(0);
    		if (n > 0)
    		{
    			// 每页30条
    			int pages = n / 30 + ((cursor.getInt(0) % 30 > 0)?1:0);
    			result ="1/" + String.valueOf(pages != 0 ? pages : 1);
    		}
    	}catch (Exception ex){  
    		}
		finally{
			if(cursor!=null){
			cursor.close();
			}}
		return result;
	}			
}
