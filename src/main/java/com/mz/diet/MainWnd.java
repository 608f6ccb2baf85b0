/*
 * Main menu screen, and holder of state that other screens read statically: the single database
 * from getDatabase, the daily kcal, ratio and auto-fill settings refreshed in onResume, and the
 * registration values read in onCreate. onCreate must run first, since it sets appContext, which
 * getDatabase needs to open the file.
 */
package com.mz.diet;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.AdapterView;
import android.widget.GridView;

import com.massz.qmddjf.R;
import com.mz.calorie.DbHelper;
import com.mz.calorie.SetAdapter;

import java.util.Scanner;

/**
 * 主界面：功能菜单，并保存程序的数据库、用户设置和注册状态。
 */
public class MainWnd extends Activity {
	/** 菜单 */
	public static GridView listView;
	/**
	 * menuNames and menuIcons are parallel, and MenuClickListener.screens follows the same order,
	 * so an entry added to one belongs in all three.
	 */
	public static String[] menuNames = { "饮食记录", "配餐列表", "食谱列表", "食物热量查询", "食物营养成分",
			"运动消耗热量", "体重记录", "热量分析", "小工具", "设置" };
	public static int[] menuIcons = { R.drawable.menu_tc, R.drawable.menu_tclist, R.drawable.menu_spinfo,
			R.drawable.menu_fdcf, R.drawable.menu_cf1, R.drawable.menu_ydxh, R.drawable.menu_tzjl,
			R.drawable.menu_rlfx, R.drawable.menu_stool, R.drawable.menu_set };

	/** 每日推荐热量，无用户信息时为"0" */
	public static String dailyCalorie = "0";
	/** 热量分配比例 343 或 442 */
	public static String calorieRatio = "343";
	/** "1"时自动填入默认份量 */
	public static String autoFillFlag = "0";

	/** 注册状态：SPTXT中SPID=3399的OrdID，1为未注册 */
	public static int regState;
	public static String registeredValue = "3";
	public static int stateDivisor = 2;
	public static String expectedResult = "2";
	/** 本机的注册码（设备ID） */
	public static String regCode;
	public static String regPassword = "";

	private static Context appContext;
	private static SQLiteDatabase database;

	private AdapterView.OnItemClickListener menuListener = new MenuClickListener(this);

	/** 数据库，第一次使用时按res/raw/schema.sql建表并写入初始数据；被关闭后重新打开 */
	public static SQLiteDatabase getDatabase() {
		// A closed handle is replaced, so code that closes the database, as the tests do after
		// each test, gets a fresh one on the next call.
		if (database == null || !database.isOpen()) {
			database = appContext.openOrCreateDatabase("diet.db", Context.MODE_PRIVATE, null);
			// Version 0 marks a newly made file. The schema script is split at each ';' plus the
			// whitespace after it, so no statement may contain one. All statements and the version
			// bump share one transaction, so a failure leaves version 0 and the next call runs the
			// script again.
			if (database.getVersion() == 0) {
				Scanner sc = new Scanner(appContext.getResources().openRawResource(R.raw.schema), "UTF-8").useDelimiter(";\\s*");
				database.beginTransaction();
				try {
					while (sc.hasNext())
						database.execSQL(sc.next());
					database.setVersion(1);
					database.setTransactionSuccessful();
				} finally {
					database.endTransaction();
					sc.close();
				}
			}
		}
		return database;
	}

	/** 食物的27项营养成分（CFText的顺序），再加编码和名称（下标28） */
	public static String[] getCF(int id) {
		// Indexes 0-26 hold the nutrients, 27 holds Code and 28 holds fdName; with no row for the
		// id every slot stays null.
		String[] cf = new String[29];
		Cursor cursor = getDatabase().rawQuery("Select KSBF,KCAL,KJ,PRO,FAT,CHO,SSQW,DGC,VA,HLBS,SHC,LAS,HHS,NKS,VB12,VC,VE,"
				+ "K,NA,Mg,Mn,P,Ca,Fe,CU,ZN,Se,Code,fdName From FoodList Where ID=?", new String[] { String.valueOf(id) });
		if (cursor.moveToFirst()) {
			for (int i = 0; i < cf.length; i++)
				cf[i] = cursor.getString(i);
		}
		cursor.close();
		return cf;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainwnd);
		appContext = getApplicationContext();
		regCode = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		Cursor cursor = getDatabase().rawQuery("Select OrdID From SPTXT Where SPID=?", new String[] { "3399" });
		cursor.moveToFirst();
		regState = cursor.getInt(0);
		cursor.close();
		listView = (GridView) findViewById(R.id.gvMenu);
		listView.setAdapter(new SetAdapter(this));
		listView.setOnItemClickListener(menuListener);
	}

	/** 启动时及从设置返回时按用户信息计算每日推荐热量 */
	@Override
	public void onResume() {
		super.onResume();
		// set[0] to set[5] go to sRLCK in the order sex, age, kg, cm, activity, basis. An empty
		// set[0] means no user info, so the daily kcal becomes "0".
		String[] set = DbHelper.getUserInfo();
		if (set[0].equals("")) {
			dailyCalorie = "0";
		} else {
			dailyCalorie = String.valueOf(RLCK.sRLCK(Integer.parseInt(set[0]), Integer.parseInt(set[1]),
					Integer.parseInt(set[2]), Integer.parseInt(set[3]), Integer.parseInt(set[4]), Integer.parseInt(set[5])));
		}
		calorieRatio = set[7];
		autoFillFlag = set[8];
	}
}
