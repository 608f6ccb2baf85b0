/*
 * Leaves TCMake by setting result code 0 and finishing the activity, without saving anything from
 * the form.
 */
package com.mz.diet;

import android.view.View;

final class MakeCancelListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        tcMake.setResult(0);
        tcMake.finish();
    }

    MakeCancelListener(TCMake tcmake) {
        tcMake = tcmake;
    }

    final TCMake tcMake;
}
