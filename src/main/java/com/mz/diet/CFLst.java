/*
 * Lists the foods in one category: onCreate reads the category code and title that CF packs into
 * the "code" Bundle, titles the screen, fills foods from the FoodList table and binds them to the
 * ListView through ItemListAdapter. Item taps and the back button go to listener objects given
 * this activity; onDestroy empties and drops the list.
 */
package com.mz.diet;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.massz.qmddjf.R;
import com.mz.calorie.DbHelper;
import com.mz.calorie.Toaster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CFLst extends Activity{
	private TextView titleTxt;
	private ListView lstFdList;
	private Button  btnBack;
	private List foods;
	 @Override
    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        this.setContentView(R.layout.cflst);
	        LinearLayout mh=(LinearLayout)this.findViewById(R.id.ICFLST);
	        btnBack=(Button) mh.findViewById(R.id.btnMBack);
	        Button btn=(Button) mh.findViewById(R.id.btnMHelp);
	        btn.setVisibility(View.INVISIBLE);
	        foods=new ArrayList();
	        titleTxt=(TextView)findViewById(R.id.tvMTit);
	        lstFdList=(ListView)findViewById(R.id.lstCFLst);
	        Intent it=this.getIntent();
	        Bundle bd=it.getBundleExtra("code");
	        String code=bd.getString("code").toString();
	        String ct=bd.getString("clstit").toString();
	        titleTxt.setText(ct+"及其制品");
	        loadFoods(code);
	        ItemListAdapter adapter = new ItemListAdapter(CFLst.this,this,foods);
			lstFdList.setAdapter(adapter);
	        lstFdList.setOnItemClickListener(itemClickListener);
	        btnBack.setOnClickListener(closeListener);
	 }
	 @Override
	public void onDestroy() {
		 super.onDestroy();
		 foods.clear();
		 foods=null;
	}
	private AdapterView.OnItemClickListener itemClickListener = new CfItemClickListener(this);
	private View.OnClickListener closeListener = new ConfirmCfListener(this);
	private void loadFoods(String code) {
		foods.clear();
		Cursor cur = null;
		try {
			// LIKE with a trailing % matches every code that starts with the given one, e.g.
			// "01-1" matches "01-1" and "01-15"; doubling single quotes keeps a quote in code from
			// ending the SQL string literal.
			String sql = "Select fdName,ID,KCAL,KJ From FoodList Where Code like '"+code.replace("'", "''")+"%'";
			cur = DbHelper.query(sql);
			foods.clear();
			Map item = null;
			cur.moveToFirst(); 
			while (!cur.isAfterLast()) {
				// Each row becomes a map with keys img, tit, id and info; for KCAL 350 and KJ
				// 1464, info reads "  热量：350KCal(1464KJ)".
				item = new HashMap();
				item.put("img", R.drawable.list);
				item.put("tit", cur.getString(0));
				item.put("id",cur.getString(1));
				item.put("info","  热量："+cur.getString(2).toString()+"KCal("+cur.getString(3).toString()+"KJ)");
				foods.add(item);
				cur.moveToNext();
			}
		} catch (Exception e) {
			// Rows added before a failure stay in foods, so the list can show a partial result
			// after the toast.
			Toaster.show("读取食物时出现错误，错误原因：" + e.toString(), this);
		}finally{
			// cur stays null if the query throws, hence the check before closing.
			if (cur!=null) {
				cur.close();
			}
		}
	}
}
