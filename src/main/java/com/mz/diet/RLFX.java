/*
 * Builds a calorie-analysis screen with a titled header, back and help buttons, two query buttons,
 * a start and end date row, a result area holding a ChartView, and an ad row. Each button's
 * handler is a listener object built with this activity. The date edits, layouts, text views and
 * progress bar are package-visible fields assigned in onCreate, so they stay null until it runs. A
 * banner is created only when the registration check fails, and onDestroy releases it if one
 * exists.
 */
package com.mz.diet;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.massz.qmddjf.R;
import com.mz.calorie.ChartView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RLFX extends Activity{
	/**
	 * Registered for a context menu and given a ChartView in onCreate; null before that.
	 */
	LinearLayout resultLayout = null;
	LinearLayout summaryLayout = null; //提示层
	
	TextView balanceText = null; //热量统计告诉结果
	TextView hintText = null; //统计天数
	TextView loadingLabel = null; //等待提示
	EditText startYearEdit = null;
	EditText startMonthEdit = null;
	EditText startDayEdit = null;
	EditText endYearEdit = null;
	EditText endMonthEdit = null;
	EditText endDayEdit = null;
	ProgressBar loadingView = null;
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rlfx);
        LinearLayout iRLFX = (LinearLayout) this.findViewById(R.id.iRLFX);
         
        LinearLayout hd = (LinearLayout) this.findViewById(R.id.iFXDATE);  
        TextView tvMTit = (TextView) iRLFX.findViewById(R.id.tvMTit);
        tvMTit.setText("热量分析");       
        loadingView = (ProgressBar) this.findViewById(R.id.pb);
        // The progress bar and its label below both start invisible; nothing in this class shows
        // them again.
        loadingView.setVisibility(View.INVISIBLE);
        loadingLabel = (TextView) this.findViewById(R.id.txtZZCX);
        loadingLabel.setVisibility(View.INVISIBLE);
        Button btnMBack = (Button) iRLFX.findViewById(R.id.btnMBack);
        btnMBack.setOnClickListener(backListener);
        
        Button btnMHelp = (Button) iRLFX.findViewById(R.id.btnMHelp);
        btnMHelp.setOnClickListener(helpListener);
        
        Button btnYDListChart = (Button) this.findViewById(R.id.btnSrcYDList);
		btnYDListChart.setOnClickListener(ydListListener);
		Button btnYDListData = (Button) this.findViewById(R.id.btnSrcYDListMX);
		btnYDListData.setOnClickListener(ydDetailListener);
		
	
        /*
		 *  构建日期选择控件
		 */
        startYearEdit = (EditText) hd.findViewById(R.id.edtYear);
        startMonthEdit = (EditText) hd.findViewById(R.id.edtMonth);
        startDayEdit = (EditText) hd.findViewById(R.id.edtDay);
        endYearEdit = (EditText) hd.findViewById(R.id.edtYear1);
        endMonthEdit = (EditText) hd.findViewById(R.id.edtMonth1);
        endDayEdit = (EditText) hd.findViewById(R.id.edtDay1);
		
		 // Formatting with yyyy-MM-dd and splitting on '-' yields year, month and day strings,
		 // with month and day zero-padded to two digits, so month 3 becomes "03".
		 SimpleDateFormat simpledateformatDay = new SimpleDateFormat("yyyy-MM-dd");
	     String date =  simpledateformatDay.format(new Date());
         String[] d = date.split("-");
         
	     // Start and end are both set to today, so the default range covers a single day.
	     startYearEdit.setText(d[0]);
	     startMonthEdit.setText(d[1]);
	     startDayEdit.setText(d[2]);
	     endYearEdit.setText(d[0]);
	     endMonthEdit.setText(d[1]);
	     endDayEdit.setText(d[2]);

        
        /**
         * 初始化 热量分析初始状态，以及控件
         */
        resultLayout = (LinearLayout) this.findViewById(R.id.llYDListSRC);
        this.registerForContextMenu(resultLayout);
        summaryLayout = (LinearLayout)this.findViewById(R.id.lfxHint); 
        balanceText = (TextView)this.findViewById(R.id.fxRLZT); //统计结果
        hintText = (TextView)this.findViewById(R.id.fxTJTS);
        // The chart is added once here; the layout keeps it for the life of the activity.
        resultLayout.addView(new ChartView(this));
        
        LinearLayout ad = (LinearLayout)this.findViewById(R.id.lad);
        // The ad row starts collapsed and is only filled when the check below fails.
        ad.setVisibility(View.GONE);
        /**
		 * 未达到广告删除条件时加载广告
		 */  
		if (MainWnd.regState != Integer.valueOf(MainWnd.registeredValue).intValue()) {
			try {

				adView = new AdBanner(this, ad);
				ad.addView(adView);
		        AdRequest adRequest = new AdRequest();
		        adView.loadAd(adRequest);
			}
			catch (Exception ex) {

			}

		}
        

    }
    
    /**
     * Field initializers run before onCreate, so each listener is constructed while this
     * activity's view fields are still null.
     */
    private View.OnClickListener ydListListener = new ChartQueryClickListener(this);
    
    private View.OnClickListener ydDetailListener = new TableQueryClickListener(this);

	/**
	 * Stays null when no banner was created, which is what onDestroy checks.
	 */
	private AdView adView;

	
    /**
	 * 返回上一层
	 */
	private View.OnClickListener backListener = new CancelClickListener(this);

	
	private View.OnClickListener helpListener = new StatClickListener(this);

	@Override
	public void onDestroy() {
		// The null check covers both the registered case and a banner whose construction threw.
		if (adView!= null) {
				adView.destroy();
		}
		super.onDestroy();
 
	}
}
