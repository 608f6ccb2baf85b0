/*
 * Opens a screen for entering and checking a code: it titles the header, sends the back button to
 * CancelChkListener, hides help, pre-fills the code field, and routes the check and send buttons
 * to VerifyCodeListener and SendCodeListener.
 */
package com.mz.diet;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.massz.qmddjf.R;

public class ChkAD extends Activity {
	EditText codeEdit;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.delad);
        LinearLayout mh=(LinearLayout)this.findViewById(R.id.iDELAD);
        ((TextView)mh.findViewById(R.id.tvMTit)).setText("去广告验证");
        ((Button)mh.findViewById(R.id.btnMBack)).setOnClickListener(cancelListener);
        ((Button)mh.findViewById(R.id.btnMHelp)).setVisibility(View.INVISIBLE);
        codeEdit=(EditText)this.findViewById(R.id.edtChkCode);
        // The field is pre-filled from MainWnd.regCode, so it shows whatever value that holds
        // when the screen opens.
        codeEdit.setText(MainWnd.regCode);
        Button btn=(Button)this.findViewById(R.id.btnCHK);
        btn.setOnClickListener(verifyListener);
        btn=(Button)this.findViewById(R.id.btnSendMsg);
        btn.setOnClickListener(sendListener);
        
	}
	/**
	 * These field initializers run before onCreate, so the listeners are ready when it attaches
	 * them; each receives this activity, whose codeEdit field onCreate sets.
	 */
	private View.OnClickListener sendListener=new SendCodeListener(this);
	private View.OnClickListener cancelListener=new CancelChkListener(this);
	private View.OnClickListener verifyListener=new VerifyCodeListener(this);

}
