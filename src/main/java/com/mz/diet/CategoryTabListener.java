/*
 * Switches TCList to the tapped category tab: that tab gets the zftab1 background, every other
 * button in setButtons gets zftab2, and the combo list is rebuilt for the new class.
 */
package com.mz.diet;

import android.view.View;

import com.massz.qmddjf.R;
import com.mz.calorie.FoodListAdapter;
import com.mz.calorie.FoodSearcher;

final class CategoryTabListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        view.setBackgroundDrawable(tcList.getResources().getDrawable(R.drawable.zftab1));
        for(int i = 0; i < tcList.setButtons.length; i++)
            if(tcList.setButtons[i].getId() != view.getId())
                tcList.setButtons[i].setBackgroundDrawable(tcList.getResources().getDrawable(R.drawable.zftab2));

        // The tapped view's tag holds the class code, and later adds and deletes read it from
        // tcCls.
        tcList.tcCls = view.getTag().toString();
        tcList.items.clear();
        tcList.items = FoodSearcher.listCombos(tcList.tcCls, "");
        tcList.nameList.setAdapter(new FoodListAdapter(tcList, tcList.items));
    }

    CategoryTabListener(TCList tclist) {
        tcList = tclist;
    }

    final TCList tcList;
}
