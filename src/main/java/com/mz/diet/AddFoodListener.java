/*
 * Runs a food search from TCMake's search box. It shows the results panel, clears old results and
 * rejects blank text with a toast. Otherwise it hides the keyboard and hands the text, TCMake's
 * two tables, its items list and its calorie view to FoodSearcher.search.
 */
package com.mz.diet;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mz.calorie.FoodSearcher;
import com.mz.calorie.Toaster;

final class AddFoodListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        if(tcMake.srcLayout.getVisibility() == View.GONE)
            tcMake.srcLayout.setVisibility(View.VISIBLE);
        tcMake.srcTable.removeAllViews();
        if(tcMake.srcField.getText().toString().trim().equals(""))
            Toaster.show("请输入食物名称", tcMake);
        else
        {
            int i;
            // The last search argument is 1 when spRadio is checked and 0 otherwise.
            if(tcMake.spRadio.isChecked())
                i = 1;
            else
                i = 0;
            ((InputMethodManager)tcMake.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(tcMake.srcField.getWindowToken(), 0);
            FoodSearcher.search(tcMake.srcField.getText().toString(), tcMake, tcMake.cfTable, tcMake.srcTable, tcMake.items, tcMake.calorieView, i);
        }
    }

    AddFoodListener(TCMake tcmake) {
        tcMake = tcmake;
    }

    final TCMake tcMake;
}
