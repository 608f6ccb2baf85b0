package com.mz.diet;

import android.content.DialogInterface;

/**
 * Sets mode back to 0, so a pending save will not continue.
 */
final class ResetWeightListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        tcMake.mode = 0;
    }

    ResetWeightListener(TCMake tcmake) {
        tcMake = tcmake;
    }

    final TCMake tcMake;
}
