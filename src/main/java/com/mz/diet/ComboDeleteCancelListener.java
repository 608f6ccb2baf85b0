/*
 * Does nothing on click, so the dialog that uses it simply closes and nothing is deleted.
 */
package com.mz.diet;

import android.content.DialogInterface;

final class ComboDeleteCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
    }

    ComboDeleteCancelListener(TCList tclist) {
        tcList = tclist;
    }

    final TCList tcList;
}
