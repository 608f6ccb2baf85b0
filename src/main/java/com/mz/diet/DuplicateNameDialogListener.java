/*
 * Button handler for the duplicate-name notice shown by SaveComboListener; it takes no action, so
 * nothing is saved and the form stays as it is.
 */
package com.mz.diet;

import android.content.DialogInterface;

final class DuplicateNameDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
    }

    DuplicateNameDialogListener(SaveComboListener savecombolistener) {
        saveListener = savecombolistener;
    }

    final SaveComboListener saveListener;
}
