/*
 * Opens the screen for a tapped main-menu cell, found through the menu name held in the cell's
 * tag.
 */
package com.mz.diet;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

//点击菜单项，打开对应的界面
final class MenuClickListener implements AdapterView.OnItemClickListener {
	/** 与MainWnd.menuNames一一对应 */
	private static final Class[] screens = { TC.class, TCList.class, SPInfo.class, FdCF.class, CF1.class,
			YDXH.class, TZJL.class, RLFX.class, STool.class, SET.class };
	final MainWnd host;

	MenuClickListener(MainWnd host) {
		this.host = host;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 单元格的tag是菜单名称
		String name = view.getTag().toString();
		// Matching by name rather than position means the grid order need not follow menuNames,
		// but screens must. A tag with no match opens nothing.
		for (int i = 0; i < MainWnd.menuNames.length; i++) {
			if (MainWnd.menuNames[i].equals(name))
				host.startActivity(new Intent(host, screens[i]));
		}
	}
}
