/*
 * Opens SPMake for the tapped recipe row in SPInfo. It passes flg 0, the recipe name, the current
 * category and the recipe ID, which is read from the name view's tag in the row's ItemHolder.
 */
package com.mz.diet;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.mz.calorie.ItemHolder;

//点击菜单事件
final class ItemClickListener implements AdapterView.OnItemClickListener {
	final SPInfo host;

	ItemClickListener(SPInfo host) {
		this.host = host;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {        
		// Any exception is swallowed, for example a row whose tag is not an ItemHolder or a name
		// view with no tag, and then nothing opens.
		try {
			ItemHolder hdr = (ItemHolder) ((RelativeLayout) view).getTag();

			String index = hdr.nameView.getTag().toString();
			Intent intent = new Intent(host, SPMake.class);
			intent.putExtra("flg", 0);
			intent.putExtra("SPName", hdr.nameView.getText());
			intent.putExtra("SPCLS", host.currentCategory);
			intent.putExtra("SPID", index);
			host.startActivity(intent);
		} catch (Exception ex) {

		}
	}
}
