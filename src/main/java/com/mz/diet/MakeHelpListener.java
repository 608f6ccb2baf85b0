/*
 * Calls Toaster.openHelp with the combo-making heading, using TCMake as the context.
 */
package com.mz.diet;

import android.view.View;

import com.mz.calorie.Toaster;

final class MakeHelpListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Toaster.openHelp("套餐制作方法", tcMake);
    }

    MakeHelpListener(TCMake tcmake) {
        tcMake = tcmake;
    }

    final TCMake tcMake;
}
