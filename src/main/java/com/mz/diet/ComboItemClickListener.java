/*
 * Opens the tapped combo in TCMake for editing.
 */
package com.mz.diet;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.mz.calorie.ItemHolder;

final class ComboItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        ItemHolder itemholder = (ItemHolder)((RelativeLayout)view).getTag();
        // The row's name view carries the combo ID in its tag and the name as its text; both are
        // kept on TCList as the selection.
        tcList.selectedId = itemholder.nameView.getTag().toString();
        tcList.selectedName = itemholder.nameView.getText().toString();
        Intent intent = new Intent(tcList, TCMake.class);
        // Flg 0 with the real ID and name, unlike the add button's Flg 1 and TCID "0".
        tcList.startActivity(intent.putExtra("Flg", 0).putExtra("TCID", tcList.selectedId).putExtra("TCName", tcList.selectedName).putExtra("TCCLS", tcList.tcCls));
    }

    ComboItemClickListener(TCList tclist) {
        tcList = tclist;
    }

    final TCList tcList;
}
