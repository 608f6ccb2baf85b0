/*
 * Checks that each main-menu entry opens its screen, and that a recycled grid cell shows its new
 * label and opens its new entry.
 */
package com.mz.diet;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;

public class MainWndTest extends AppTest {
	@Test
	public void eachMenuEntryOpensItsScreen() {
		Class[] screens = { TC.class, TCList.class, SPInfo.class, FdCF.class, CF1.class, YDXH.class,
				TZJL.class, RLFX.class, STool.class, SET.class };
		// The ten entries must match the screens array in order.
		assertEquals(10, MainWnd.menuNames.length);
		for (int i = 0; i < screens.length; i++)
			openMenu(MainWnd.menuNames[i], screens[i]);
	}

	@Test
	public void aRecycledCellShowsAndOpensItsNewEntry() {
		MainWnd main = startMain();
		GridView grid = MainWnd.listView;
		// Cell 0's view is passed in as convertView for position 1, so the adapter must rebind a
		// reused cell.
		LinearLayout cell = (LinearLayout) grid.getAdapter().getView(1, grid.getAdapter().getView(0, null, grid), grid);
		assertEquals("配餐列表", ((TextView) cell.getChildAt(1)).getText().toString());
		grid.performItemClick(cell, 1, 1);
		next(main, TCList.class);
	}
}
