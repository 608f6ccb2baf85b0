/*
 * Calls Toaster.openHelp with the combo-list heading, using TCList as the context.
 */
package com.mz.diet;

import android.view.View;

import com.mz.calorie.Toaster;

final class ShowComboHelpListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Toaster.openHelp("套餐列表", tcList);
    }

    ShowComboHelpListener(TCList tclist) {
        tcList = tclist;
    }

    final TCList tcList;
}
