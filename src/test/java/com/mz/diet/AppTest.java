package com.mz.diet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.GridView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as a user does: MainWnd, then a menu entry, then the screens that it opens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/** Each test gets a new database, made from the schema on first use. */
	@After
	public void closeDatabase() {
		// getDatabase reopens a closed handle, so the next test does not reuse this one.
		MainWnd.getDatabase().close();
	}

	static MainWnd startMain() {
		return Robolectric.buildActivity(MainWnd.class).setup().get();
	}

	/** Taps the menu entry of MainWnd and starts the screen that the tap asked for. */
	static <T extends Activity> T openMenu(String entry, Class<T> type) {
		MainWnd main = startMain();
		// The position comes from menuNames, while the listener matches by the cell's tag.
		int i = Arrays.asList(MainWnd.menuNames).indexOf(entry);
		GridView grid = MainWnd.listView;
		// A real cell view is needed, because MenuClickListener reads the name from its tag.
		grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
		return next(main, type);
	}

	/** Starts the activity that the given one asked for last, with its Intent. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// The screen class is checked before building; the same Intent is used, so its extras
		// reach the new activity.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Rows of a query, columns joined by ",", rows by ";". */
	static String rows(String sql) {
		Cursor c = MainWnd.getDatabase().rawQuery(sql, null);
		StringBuilder sb = new StringBuilder();
		while (c.moveToNext())
			for (int i = 0; i < c.getColumnCount(); i++)
				sb.append(c.getString(i)).append(i + 1 < c.getColumnCount() ? "," : c.isLast() ? "" : ";");
		c.close();
		return sb.toString();
	}
}
