/*
 * Marks the tapped category tab in TCMake with zftab1, resets the other categoryButtons to zftab2
 * and stores the tab's tag as tcCls.
 */
package com.mz.diet;

import android.view.View;

import com.massz.qmddjf.R;

final class MakeCategoryTabListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        view.setBackgroundDrawable(tcMake.getResources().getDrawable(R.drawable.zftab1));
        for(int i = 0; i < tcMake.categoryButtons.length; i++)
            if(tcMake.categoryButtons[i].getId() != view.getId())
                tcMake.categoryButtons[i].setBackgroundDrawable(tcMake.getResources().getDrawable(R.drawable.zftab2));

        // SaveComboListener parses this tcCls with Integer.valueOf as the meal class, so the tags
        // need numeric text.
        tcMake.tcCls = view.getTag().toString();
    }

    MakeCategoryTabListener(TCMake tcmake) {
        tcMake = tcmake;
    }

    final TCMake tcMake;
}
