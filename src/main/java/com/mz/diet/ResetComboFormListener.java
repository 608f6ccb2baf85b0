/*
 * Clears TCMake back to a blank new combo: item rows, search panel, name and search text, the ID
 * ("0"), the name and the item list are all reset.
 */
package com.mz.diet;

import android.view.View;

final class ResetComboFormListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        tcMake.cfTable.removeAllViews();
        tcMake.srcLayout.setVisibility(View.GONE);
        tcMake.nameField.setText("");
        tcMake.srcField.setText("");
        tcMake.tcId = "0";
        tcMake.tcName = "";
        TCMake.setNewFlag(tcMake);
        tcMake.items.clear();
        // Shown as "0" so the total field still parses as a number.
        tcMake.calorieView.setText("0");
    }

    ResetComboFormListener(TCMake tcmake) {
        tcMake = tcmake;
    }

    final TCMake tcMake;
}
