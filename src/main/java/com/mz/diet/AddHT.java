/*
 * Shows a form for a new exercise entry: it titles the shared header bar, hides that bar's help
 * and back buttons, and wires a save button and a close button to listener objects that are built
 * with this activity.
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

public class AddHT extends Activity {
	EditText nameEdit,calorieEdit;
	 @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.addyd);
        LinearLayout mh=(LinearLayout)this.findViewById(R.id.iADDHT);
        ((TextView)mh.findViewById(R.id.tvMTit)).setText("添加运动项目");
        Button btn=(Button) mh.findViewById(R.id.btnMHelp);
        btn.setVisibility(View.GONE);
        btn=(Button) mh.findViewById(R.id.btnMBack);
        btn.setVisibility(View.GONE);
        nameEdit=(EditText)this.findViewById(R.id.edtHTName);
        calorieEdit=(EditText)this.findViewById(R.id.edtHTKCal);
        btn=(Button) this.findViewById(R.id.btnClose);
        Button btn1 = (Button) this.findViewById(R.id.btnSave);
        btn1.setOnClickListener(saveListener);
        btn.setOnClickListener(closeListener);
	 }
	 /**
	  * Field initializers run when the activity is constructed, before onCreate, so both listeners
	  * already exist when onCreate attaches them; each is given this activity, whose nameEdit and
	  * calorieEdit fields onCreate sets.
	  */
	 private View.OnClickListener saveListener = new SaveExerciseListener(this);
	 private View.OnClickListener closeListener = new FinishClickListener2(this);

}
