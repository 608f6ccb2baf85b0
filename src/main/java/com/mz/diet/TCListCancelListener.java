/*
 * Closes TCList with result code 0 when the view it is attached to is clicked.
 */
package com.mz.diet;

import android.view.View;

final class TCListCancelListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        tcList.setResult(0);
        tcList.finish();
    }

    TCListCancelListener(TCList tclist) {
        tcList = tclist;
    }

    final TCList tcList;
}
