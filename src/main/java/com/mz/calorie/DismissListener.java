/*
 * Click handler that does nothing, so the dialog's own dismissal applies.
 */
package com.mz.calorie;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
    //实现onClick方法
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
