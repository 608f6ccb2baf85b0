package com.mz.diet;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MainWndTest extends AppTest {
	@Test
	public void eachMenuEntryOpensItsScreen() {
		Class[] screens = { TC.class, TCList.class, SPInfo.class, FdCF.class, CF1.class, YDXH.class,
				TZJL.class, RLFX.class, STool.class, SET.class };
		assertEquals(10, MainWnd.menuNames.length);
		for (int i = 0; i < screens.length; i++)
			openMenu(MainWnd.menuNames[i], screens[i]);
	}
}
