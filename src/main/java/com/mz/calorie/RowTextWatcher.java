package com.mz.calorie;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.List;

/**
 * Recomputes the total on every edit, so each keystroke sums the given list's rows into the
 * given view.
 */
final class RowTextWatcher implements TextWatcher {
    final AddRowClickListener owner;
    private final List items;
    private final TextView view;

    RowTextWatcher(final AddRowClickListener owner, final List items,
    		final TextView view) {
        this.owner = owner;
        this.items = items;
        this.view = view;
    }

    // 重写afterTextChanged方法：在某一个字符被修改后调用
    @Override
    public final void afterTextChanged(Editable s) {
        // Only afterTextChanged acts; the text itself is not passed on, as the total comes from the
        // rows.
        FoodSearcher.updateTotal(items, view);
    }

    // 重写beforeTextChanged方法：在某个字符修改之前调用
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    // 重写onTextChanged方法：在某一个字符被修改时调用
    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
    }
}
