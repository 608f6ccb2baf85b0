/*
 * Builds one grid cell for each entry in MainWnd.menuNames, as a vertical LinearLayout with the
 * entry's icon above its name. menuIcons is read at the same positions, so it needs at least as
 * many entries as menuNames. Both the cell and its icon are tagged with the menu name, and a
 * recycled cell is refilled for its new position.
 */
package com.mz.calorie;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mz.diet.MainWnd;

public final class SetAdapter extends BaseAdapter {
    //定义Context
    private Context mContext;

    //构造函数
    public SetAdapter(Context c) {
        // The context is used only to create the views built in getView.
        mContext = c;
    }

    @Override
    public int getCount() {
        //返回数组的长度
        return MainWnd.menuNames.length;
    }

    /**
     * Returns the position itself, boxed as an Integer, rather than a menu entry.
     */
    @Override
    public Object getItem(int position) {
        //返回与此对象关联的指定位置项
        return position;
    }

    @Override
    public long getItemId(int position) {
        //返回指定项的行ID
        return position;
    }

    //重写
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout layout;
        // Cells are built only once; a recycled cell gets the icon, text and tags of its new
        // position.
        if (convertView == null) {
            //动态生成一个LinearLayout对象
            layout = new LinearLayout(mContext);
            //设置布局管理器
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);

            //动态生成一个ImageView对象
            //存放图标
            ImageView imageView = new ImageView(mContext);
            //指定布局
            imageView.setLayoutParams(new AbsListView.LayoutParams(105, 105));
            // 通过tag来绑定名称
            imageView.setTag(MainWnd.menuNames[position]);
            //设置ImageView的缩放类型
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            //设置边距
            imageView.setPadding(10, 10, 10, 2);
            //为ImageView设置要显示的图片
            imageView.setImageResource(MainWnd.menuIcons[position]);
            //将ImageView添加到layout对象中
            layout.addView(imageView);
            //动态生成一个TextView对象
            //存放文字
            TextView textView = new TextView(mContext);
            //设置边距
            textView.setPadding(10, 2, 10, 10);
            //设置字体大小
            textView.setTextSize(18);
            //设置字体居中
            textView.setGravity(Gravity.CENTER);
            //设置要显示的文字
            textView.setText(MainWnd.menuNames[position]);
            //设置字的颜色
            textView.setTextColor(Color.BLACK);
            //设置控件背景色
            textView.setBackgroundColor(Color.TRANSPARENT);
            layout.addView(textView);
            // The cell carries the same name tag as its icon, so the name is available from either
            // view.
            layout.setTag(MainWnd.menuNames[position]);
        } else {
            // The recycled branch relies on the order in which the cell was built: child 0 is the
            // ImageView and child 1 is the TextView.
            layout = (LinearLayout) convertView;
            layout.getChildAt(0).setTag(MainWnd.menuNames[position]);
            ((ImageView) layout.getChildAt(0)).setImageResource(MainWnd.menuIcons[position]);
            ((TextView) layout.getChildAt(1)).setText(MainWnd.menuNames[position]);
            layout.setTag(MainWnd.menuNames[position]);
        }

        return layout;
    }
}
