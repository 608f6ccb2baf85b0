package com.mz.diet;

import android.content.DialogInterface;

/**
 * Cancel of the calorie-share warning: nothing is saved, and mode goes back to 1 so the next 保存
 * runs its checks again.
 */
final class ResetWeightListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        tcMake.mode = 1;
    }

    ResetWeightListener(TCMake tcmake) {
        tcMake = tcmake;
    }

    final TCMake tcMake;
}
