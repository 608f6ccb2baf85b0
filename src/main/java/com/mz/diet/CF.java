/*
 * Presents a two-level food category browser: 21 group labels, each with a row of subcategory
 * entries, feed an expandable list through CategoryListAdapter. Tapping a subcategory splits its
 * entry into a code and a title and opens CFLst with both packed in a Bundle. Context menus are
 * registered on the list, and selecting a menu item is reported as handled for group and child
 * rows.
 */
package com.mz.diet;

import android.app.ExpandableListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

public class CF extends ExpandableListActivity{
    private ExpandableListAdapter eAdapter;
    String[] group_ITEM = {"   谷类及制品","   薯类、淀粉及制品","   干豆类及制品","   蔬菜类及制品","   菌藻类","   水果类及制品","   坚果、种子类","   畜肉类及制品","   禽肉类及制品","   乳类及制品","   蛋类及制品","   鱼虾蟹贝类","   婴幼儿食品","   小吃、甜饼","   速食食品","   饮料类","   含酒精饮料","   糖、蜜饯类","   油脂类","   调味品类","   药食两用食物及其它"};
    /**
     * Row i belongs to group_ITEM[i], so both arrays must keep the same length and order; the
     * two-digit prefix of each code is the group index plus one, e.g. group 0 holds codes starting
     * with 01.
     */
    public String[][] child_ITEM = {{"01-1,小麦","01-2,稻米","01-3,玉米","01-4,大麦","01-5,小米","01-9,其它谷类"},{"02-1,薯类","02-2,淀粉类"},{"03-1,大豆","03-2,绿豆","03-3,赤豆","03-4,芸豆","03-5,蚕豆","03-9,其它豆类"},{"04-1,根菜类","04-2,鲜豆类","04-3,茄果、瓜菜类","04-4,葱蒜类","04-5,嫩茎、叶、花菜类","04-6,水生蔬菜类","04-7,薯芋类","04-8,野生蔬菜类"},{"05-1,菌类","05-2,藻类"},{"06-1,仁果类","06-2,核果类","06-3,浆果类","06-4,柑橘类","06-5,热带、亚热带水果","06-6,瓜果类"},{"07-1,树坚果","07-2,种子"},{"08-1,猪","08-2,牛","08-3,羊","08-4,驴","08-5,马","08-9,其它"},{"09-1,鸡","09-2,鸭","09-3,鹅","09-4,火鸡","09-9,其它禽肉类"},{"10-1,液态乳","10-2,奶粉","10-3,酸奶","10-4,奶酪","10-5,奶油","10-9,其它乳类"},{"11-1,鸡蛋","11-2,鸭蛋","11-3,鹅蛋","11-4,鹌鹑蛋"},{"12-1,鱼","12-2,虾","12-3,蟹","12-4,贝","12-9,其它鱼虾"},{"13-1,婴幼儿配方粉","13-3,婴幼儿补充食品"},{"14-1,小吃","14-2,蛋糕、甜点"},{"15-1,快餐食品","15-2,方便食品","15-3,休闲食品"},{"16-1,碳酸饮料","16-2,果汁及果汁饮料","16-3,蔬菜汁饮料","16-4,含乳饮料","16-5,植物蛋白饮料","16-6,茶叶及茶饮料","16-7,固体饮料","16-8,棒冰、冰激凌类","16-9,其它饮料"},{"17-1,发酵酒","17-2,蒸馏酒","17-3,露酒配制酒"},{"18-1,糖","18-2,糖果","18-3,蜜饯","18-4,蜂蜜"},{"19-1,动物油脂","19-2,植物油"},{"20-1,酱油","20-2,醋","20-3,酱","20-4,腐乳","20-5,咸菜类","20-6,香辛料","20-7,盐、味精及其它"},{"21-1,药食两用植物","21-9,其它"}};

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter reads group_ITEM and child_ITEM from this activity.
        eAdapter = new CategoryListAdapter(this);
        setListAdapter(eAdapter);
        // Registering the list makes long presses on its rows raise onCreateContextMenu and, once
        // an item is chosen, onContextItemSelected.
        registerForContextMenu(getExpandableListView());
    }

	@Override
	public boolean onContextItemSelected(MenuItem item) {
    	ExpandableListView.ExpandableListContextMenuInfo info =(ExpandableListView.ExpandableListContextMenuInfo) item.getMenuInfo();
		int type = ExpandableListView.getPackedPositionType(info.packedPosition);
		// Returning true marks the menu item as consumed for child and group rows; any other
		// position type falls through to false.
		if (type == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
			return true;
		} else if (type == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {
		    return true;
		} 
		return false;
	}
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
	    
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		
		String[] cd;
		// each child entry is "code,title"
		cd=child_ITEM[groupPosition][childPosition].split(",");
		// E.g. "01-1,小麦" gives code "01-1" and clstit "小麦"; every entry needs a comma, or cd has
		// one element and cd[1] throws.
		Intent  it = new Intent(this,CFLst.class);
		Bundle extras=new Bundle(); 
		extras.putString("code",cd[0]);
		extras.putString("clstit",cd[1]);
		// Both values travel inside one Bundle stored under the extra key "code", which is where
		// CFLst reads them with getBundleExtra.
		it.putExtra("code", extras);
		startActivity(it);
		return super.onChildClick(parent, v, groupPosition, childPosition, id);
	}
	@Override
	public void onGroupExpand(int groupPosition) {
		
		super.onGroupExpand(groupPosition);
	}

}
