/*
 * Activity-item settings screen: loadList fills itemTable with one checkbox per YDXX row, checked
 * when Flag is 1 and tagged with the row ID, plus a delete button for rows whose UFlag is 1. With
 * searchWay 1 it selects a page by CLSID; any other value runs a LIKE search, capped at 10 rows,
 * on PY or HTName depending on Toaster.isSingleByte. onCreate shows "1/" plus the largest ClsID as
 * the page label and loads page 1. Prev and next share one listener and are told apart by tags 1
 * and 2.
 */
package com.mz.diet;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.massz.qmddjf.R;
import com.mz.calorie.DbHelper;
import com.mz.calorie.Toaster;

public class YDXHSet extends Activity {
	TextView pageText, hintText;
	EditText searchInput;
	private Button prevButton, nextButton, addButton;
	private LinearLayout listLayout;
	private TableLayout itemTable;

	/**
	 * With searchWay 1 the key is appended unquoted into a numeric comparison, so it must be
	 * number text such as "1".
	 */
	final void loadList(String key, int searchWay) {
		listLayout.removeAllViews();
		Cursor rst = null;
		try {
			if (searchWay == 1)
				rst = DbHelper
						.query("select ID ,HTNAME,KCAL,Flag,UFlag FROM YDXX Where CLSID = "
								+ key);
			else {
				// 转义单引号，防止拼接到SQL语句中出错
				String likeKey = key == null ? null : key.replace("'", "''");
				if (Toaster.isSingleByte(key))
					rst = DbHelper
							.query("select ID ,HTNAME,KCAL,Flag,UFlag FROM YDXX Where PY LIke '%"
									+ likeKey + "%' limit 10");
				else
					rst = DbHelper
							.query("select ID ,HTNAME,KCAL,Flag,UFlag FROM YDXX Where HTName LIke '%"
									+ likeKey + "%' limit 10");
			}
			if (rst != null) {
				rst.moveToFirst();
				// The table is emptied only when a cursor came back; otherwise its old rows stay
				// and are re-added to the already cleared listLayout.
				itemTable.removeAllViews();
				int i = 0;
				while (!rst.isAfterLast()) {
					TableRow tr = new TableRow(this);
					CheckBox chkFlag = new CheckBox(this);
					String val = rst.getString(1).toString();
					chkFlag.setText(val + "(" + rst.getString(2) + "KCal/分钟)");
					chkFlag.setTag(rst.getInt(0));
					chkFlag.setTextColor(Color.BLACK);
					chkFlag.setOnClickListener(new CheckFlagListener(this));

					if (rst.getInt(3) == 1)
						chkFlag.setChecked(true);
					// Row tags are 0-based, but i is bumped before the delete tag is built: the
					// first row gets tag 0 and, for ID 7, delete tag "7/1".
					tr.setTag(i);
					tr.addView(chkFlag);
					i++;
					if (rst.getInt(4) == 1) {
						Button cmdDelete = new Button(this);
						cmdDelete.setTag(rst.getString(0) + '/'
								+ String.valueOf(i));
						cmdDelete.setText("删除");
						cmdDelete.setOnClickListener(new DeleteListener(this));
						tr.addView(cmdDelete);
					}
					itemTable.addView(tr);
					rst.moveToNext();
				}
			}
		} catch (Exception ex) {
			Toaster.show("读取运动项目名称时出现错误，错误原因：" + ex.toString(), this);
		}
		listLayout.addView(itemTable);
		if (rst != null)
			rst.close();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ydxhset); // 加载活动项目设置布局文件
		LinearLayout iYDXHSET = (LinearLayout) findViewById(R.id.iYDXHSET);
		// 绑定按钮并指定事件
		TextView tvTit = (TextView) iYDXHSET.findViewById(R.id.tvMTit);
		Button btnYDXHSet_Back = (Button) iYDXHSET
				.findViewById(R.id.btnMBack);
		btnYDXHSet_Back.setOnClickListener(this.backClickListener); // 为“返回”按钮绑定单击事件监听器
		Button btnYDXHSet_Help = (Button) iYDXHSET.findViewById(R.id.btnMHelp);
		tvTit.setText("活动项目设置");
		btnYDXHSet_Help.setVisibility(View.INVISIBLE); // 隐藏帮助按钮

		hintText = (TextView) findViewById(R.id.txtSrcHint);
		hintText.setVisibility(View.GONE);
		searchInput = (EditText) findViewById(R.id.edtSrcYDXX);
		searchInput.addTextChangedListener(new SearchTextWatcher2(this));

		addButton = (Button) findViewById(R.id.btnYDXXAdd);
		addButton.setOnClickListener(addClickListener);

		prevButton = (Button) findViewById(R.id.btnYDXXSetUp);
		prevButton.setTag(1);
		prevButton.setOnClickListener(pageClickListener);

		nextButton = (Button) findViewById(R.id.btnYDXXSetNext);
		nextButton.setTag(2);
		nextButton.setOnClickListener(pageClickListener);
		listLayout = (LinearLayout) findViewById(R.id.llYDXXList);
		pageText = (TextView) findViewById(R.id.txtPage);
		Cursor rst = null;
		try {
			rst = DbHelper.query("Select Max(ClsID) From YDXX ");
			rst.moveToFirst();
			// Max over an empty table still returns one row holding NULL, hence the isNull check;
			// in that case the label keeps its layout text.
			if ((rst.getCount() > 0) && (!rst.isNull(0)))
				pageText.setText("1/" + String.valueOf(rst.getInt(0)));
		} catch (Exception ex) {
		}
		if (rst != null)
			rst.close();
		// itemTable must be built before loadList, which adds it to listLayout.
		itemTable = new TableLayout(this);
		loadList("1", 1);
	}

	// 为返回按钮定义单击监听器
	private View.OnClickListener backClickListener = new ConfirmListener(this);

	// 为“添加”按钮注册单击事件监听器
	private View.OnClickListener addClickListener = new AddHtListener(
			this);

	private View.OnClickListener pageClickListener = new PageNavListener(
			this);

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.itemTable.removeAllViews();
		this.itemTable = null;
		listLayout.removeAllViews();
	}
}
