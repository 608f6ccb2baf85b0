package com.mz.diet;

import android.view.View;

/**
 * Hides the food search panel; 8 is View.GONE.
 */
final class HideFoodPanelListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        tcMake.srcLayout.setVisibility(8);
    }

    HideFoodPanelListener(TCMake tcmake) {
        tcMake = tcmake;
    }

    final TCMake tcMake;
}
