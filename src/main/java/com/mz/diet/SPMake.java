/*
 * Shows one recipe's ingredients, or lets the user edit or create one, depending on the integer
 * extra "flg". In view and edit mode, FoodSearcher.loadRecipe fills selectedTable, the items list
 * and summaryText using the SPID extra, and the name box is set from SPName. A spinner over
 * SPInfo.categories keeps the category field equal to the chosen entry and is preset from the
 * SPCLS extra. Back, close, help, clear, save and food-search are handled by listener objects
 * built with this activity while its fields are still unset.
 */
package com.mz.diet;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.massz.qmddjf.R;
import com.mz.calorie.FoodSearcher;

import java.util.ArrayList;
import java.util.List;

public class SPMake extends Activity{
    TableLayout sourceTable = null;
    TableLayout selectedTable = null;
    TextView summaryText = null; //合计
    EditText nameEdit = null; //食谱名称
    EditText ingredientNameEdit = null; //搜索的食品名称
    LinearLayout sourceLayout = null;
    private Button saveButton = null ;
    private Button clearButton;
    private Button closeSearchButton;
    List items = null;
    private RelativeLayout searchArea;
    /**
     * A value other than 0, 1 or 2 leaves save hidden and loads nothing.
     */
    int mode = 0; //0:显示、1:修改、2:创建
    
    
    /**
     * Stays empty unless mode 0 or 1 reads SPID from the intent.
     */
    String recipeId = "";
     /**
      * Starts as the first category and then follows the spinner selection.
      */
     String category = "素菜";

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spmake);
        
        LinearLayout layout = (LinearLayout)this.findViewById(R.id.iSPCREATE);
        TextView tvTitle = (TextView)layout.findViewById(R.id.tvMTit);
        tvTitle.setText("制作食谱");
        
        Button backButton = (Button)layout.findViewById(R.id.btnMBack);
        //返回上一层
        backButton.setOnClickListener(this.backListener);
        
        Button helpButton = (Button)layout.findViewById(R.id.btnMHelp);
        helpButton.setOnClickListener(this.helpListener);
        
        sourceLayout = (LinearLayout)this.findViewById(R.id.lCFSRC1);
        sourceLayout.setVisibility(View.GONE);
        
        searchArea = (RelativeLayout)this.findViewById(R.id.lSrcArea);
        
        nameEdit = (EditText)this.findViewById(R.id.edtSPName);      
        sourceTable = (TableLayout)this.findViewById(R.id.tblCFSrc);
        summaryText = (TextView)this.findViewById(R.id.txtSPRL);
        
        ingredientNameEdit = (EditText)this.findViewById(R.id.edtCFName);
        this.saveButton = (Button)this.findViewById(R.id.btnSPSave);
        this.saveButton.setOnClickListener(this.saveListener);
        
        closeSearchButton= (Button)this.findViewById(R.id.btnSPSRCClose);
        closeSearchButton.setOnClickListener(this.closeListener);
        
        clearButton = (Button)this.findViewById(R.id.btnClear);
        clearButton.setOnClickListener(this.clearListener);
        // Save starts hidden and is shown only in modes 1 and 2.
        this.saveButton.setVisibility(Button.INVISIBLE);
        selectedTable = (TableLayout)findViewById(R.id.tblSelCF);
        
        // A missing flg extra gives 0, the read-only view.
        mode = this.getIntent().getIntExtra("flg",0);
        
        // When the caller sends no SPCLS this is null, equals against it is always false, and no
        // category matches.
        String sCategory = this.getIntent().getStringExtra("SPCLS");
        
        Spinner spinnerType = (Spinner) findViewById(R.id.spinner1);
        ArrayAdapter<String> adapterType = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, SPInfo.categories);
        spinnerType.setAdapter(adapterType);

        // Keeps category equal to the selected entry; the setSelection call below can trigger it
        // as well.
        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {
            	category = adapterType.getItem(position);
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        
        // 未找到分类时位置为数组长度
        int index = SPInfo.categories.length;
        
    	// The loop stops at the first equal entry, so SPCLS "米饭" gives index 2.
    	for(int i =0, l = SPInfo.categories.length;i < l;i++){
    		
    		if(SPInfo.categories[i].equals(sCategory)){
    			index = i;
    			break;
    		}
    	}
        
      
        spinnerType.setSelection(index);
        
        Button searchFoodButton = (Button)this.findViewById(R.id.btnSPSrc);
        searchFoodButton.setOnClickListener(searchListener);
        
         items = new ArrayList();
        
        /**
         * 首先判断创建模式：0查看、1修改、2新增
         */
        
        if(mode == 0){
			// View mode hides the name row, the clear button, the source list and the search area,
			// leaving only the loaded ingredients.
			RelativeLayout rlTCSETCSPName = (RelativeLayout)this.findViewById(R.id.rlTCSETCSPName); 
        	
			rlTCSETCSPName.setVisibility(View.GONE);
        	
        	tvTitle.setText("食谱成份");
               	
        	clearButton.setVisibility(Button.INVISIBLE);
        	sourceLayout.setVisibility(View.GONE);
        	this.searchArea.setVisibility(View.GONE);
        	
        	recipeId = this.getIntent().getStringExtra("SPID");

        	nameEdit.setText(this.getIntent().getStringExtra("SPName"));
        	
    	    // loadRecipe receives the shared items list, so whatever it adds is the list onDestroy
    	    // later clears.
    	    FoodSearcher.loadRecipe(recipeId, this,selectedTable,items,summaryText);
        	
        }else if(mode == 1){//查询出该条记录，可以任意编辑
        	
        	recipeId = this.getIntent().getStringExtra("SPID"); 
				    
        	nameEdit.setText(this.getIntent().getStringExtra("SPName"));
        	
        	// Edit mode loads the same data as view mode but keeps the name row, search area and
        	// clear button visible.
        	FoodSearcher.loadRecipe(recipeId, this,selectedTable,items,summaryText);
        	
		    saveButton.setVisibility(Button.VISIBLE);
		    
        }else if(mode == 2){
        	
          	// Create mode loads nothing, so the tables and items start empty.
          	saveButton.setVisibility(Button.VISIBLE);

        }
		
    
    }
    
    /**
     * items and both tables are set in onCreate, so onDestroy assumes onCreate finished; after
     * this the fields are null.
     */
    @Override
    public void onDestroy() {
		items.clear();
    	items = null;
		sourceTable.removeAllViews();
		sourceTable = null;
		selectedTable.removeAllViews();
		selectedTable = null;
		super.onDestroy();
    }
    
    
   
    
    /**
	 * 返回上一层
	 */
	private View.OnClickListener backListener = new CancelClickListener2(this);
	

	/**
	 * Built with this activity at field initialization, before onCreate assigns any of its views.
	 */
	private View.OnClickListener closeListener = new HideClickListener(this);
	

	private View.OnClickListener helpListener = new MakeClickListener(this);
	

	private View.OnClickListener clearListener = new ResetClickListener(this);
	

	private View.OnClickListener saveListener = new SaveRecipeListener(this);
	

	private View.OnClickListener searchListener = new SearchFoodListener(this);
	
}
