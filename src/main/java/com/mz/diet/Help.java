/*
 * Help page. The title comes from the tit extra, and the close button gets a CloseHelpListener.
 * The text is the help_texts entry at the index where help_titles equals that title.
 */
package com.mz.diet;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.massz.qmddjf.R;

/**
 * Shows the "tit" extra and its text; help_titles and help_texts pair up by index.
 */
public class Help extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);

		String tit = getIntent().getStringExtra("tit");
		LinearLayout l = (LinearLayout) findViewById(R.id.iHelp);
		((TextView) l.findViewById(R.id.tvMTit1)).setText(tit);
		((Button) l.findViewById(R.id.btnMClose)).setOnClickListener(new CloseHelpListener(this));

		String[] titles = getResources().getStringArray(R.array.help_titles);
		// Every title is checked with no break, so among duplicate titles the last wins. With no
		// match or no extra, the text keeps its layout value.
		for (int i = 0; i < titles.length; i++)
			if (titles[i].equals(tit))
				((TextView) findViewById(R.id.txtHelp)).setText(getResources().getStringArray(R.array.help_texts)[i]);
	}
}
