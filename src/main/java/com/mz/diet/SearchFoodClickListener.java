/*
 * Handles the search button on TCJL. With selectedIndex 1 it searches foods using the text in
 * edtTCJLSrc; otherwise it reloads the combo list for tcCls. Both paths clear srcTable first and
 * hide the keyboard afterwards.
 */
package com.mz.diet;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.massz.qmddjf.R;
import com.mz.calorie.FoodListAdapter;
import com.mz.calorie.FoodSearcher;

final class SearchFoodClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        tcjl.srcTable.removeAllViews();
        EditText edittext = (EditText)tcjl.findViewById(R.id.edtTCJLSrc);
        if(tcjl.selectedIndex == 1)
            FoodSearcher.search(edittext.getText().toString(), tcjl, tcjl.cfTable, tcjl.srcTable, tcjl.tempList, tcjl.totalView, tcjl.pendingIndex);
        else
        {
            tcjl.itemList.clear();
            // The typed text is not used in this branch; the whole category is listed.
            tcjl.itemList = FoodSearcher.listCombos(tcjl.tcCls, "");
            tcjl.nameList.setAdapter(new FoodListAdapter(tcjl, tcjl.itemList));
        }
        ((InputMethodManager)tcjl.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edittext.getWindowToken(), 0);
    }

    SearchFoodClickListener(TCJL tcjl) {
        this.tcjl = tcjl;
    }

    final TCJL tcjl;
}
