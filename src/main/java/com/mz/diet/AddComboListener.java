/*
 * Opens TCMake to build a new combo in the list's current category, passing Flg 1, TCID "0" and an
 * empty name.
 */
package com.mz.diet;

import android.content.Intent;
import android.view.View;

final class AddComboListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(tcList, TCMake.class);
        tcList.startActivity(intent.putExtra("Flg", 1).putExtra("TCID", "0").putExtra("TCName", "").putExtra("TCCLS", tcList.tcCls));
    }

    AddComboListener(TCList tclist) {
        tcList = tclist;
    }

    final TCList tcList;
}
