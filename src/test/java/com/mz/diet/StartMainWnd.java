package com.mz.diet;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts MainWnd inside Robolectric, as the host would, and prints the menu entries it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartMainWnd {
	@Test
	public void start() {
		// setup runs the full lifecycle up to visible, so the grid is filled when it is read.
		Robolectric.buildActivity(MainWnd.class).setup();
		GridView grid = MainWnd.listView;
		// Prints each cell's label, which is child 1 of the cell layout.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			LinearLayout cell = (LinearLayout) grid.getAdapter().getView(i, null, grid);
			System.out.println(((TextView) cell.getChildAt(1)).getText());
		}
	}
}
