/*
 * Cancel button of the update-confirm dialog opened in SaveComboListener; it does nothing, so the
 * existing combo keeps its stored rows.
 */
package com.mz.diet;

import android.content.DialogInterface;

final class SaveComboCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
    }

    SaveComboCancelListener(SaveComboListener savecombolistener) {
        saveListener = savecombolistener;
    }

    final SaveComboListener saveListener;
}
