/*
 * Sets TCMake's srcLayout to GONE; AddFoodListener makes it visible again on the next search, and
 * ResetComboFormListener hides it too.
 */
package com.mz.diet;

import android.view.View;

/**
 * Hides the food search panel.
 */
final class HideFoodPanelListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        tcMake.srcLayout.setVisibility(View.GONE);
    }

    HideFoodPanelListener(TCMake tcmake) {
        tcMake = tcmake;
    }

    final TCMake tcMake;
}
