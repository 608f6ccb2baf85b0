/*
 * Checks and stores the user profile edited in SET. Sex, weight, height and age come from the
 * form; work intensity, jc, zb, cn and the showSPNET flag come from radio buttons and a check box.
 * Age and intensity must agree. The code inserts a USR row when the table is empty and otherwise
 * updates every row. An empty result from DbHelper.execute is reported as success. The main
 * window's list adapter is reset before the write.
 */
package com.mz.diet;

import android.database.Cursor;
import android.view.View;

import com.mz.calorie.DbHelper;
import com.mz.calorie.SetAdapter;
import com.mz.calorie.Toaster;

//添加用户信息
final class SaveUserListener implements View.OnClickListener {
	final SET host;

	SaveUserListener(SET host) {
		this.host = host;
	}

	@Override
	public void onClick(View view) {
		// Sex is "1" for male or "2" for female, and stays "" when neither radio button is
		// checked.
		String sexString = "";
		if (host.maleRadio.isChecked()) {
			sexString = "1";
		} else if (host.femaleRadio.isChecked()) {
			sexString = "2";
		}
		String weightString = host.weightEdit.getText().toString().trim();
		String heightString = host.heightEdit.getText().toString().trim();
		String ageString = host.ageEdit.getText().toString().trim();

		// Checks run in this order and stop at the first failure; "0" counts as not entered.
		// Weight must be 2..250 and height 60..250, all three whole numbers.
		if (weightString.equals("")||weightString.equals("0")) {
			Toaster.show("请录入体重", host);
		} else if (!weightString.matches("\\d{1,3}") || Integer.valueOf(weightString) < 2 || Integer.valueOf(weightString)> 250) {
			Toaster.show("体重输入有误。", host);
		} else if (heightString.equals("")||heightString.equals("0")) {
			Toaster.show("请录入身高", host);
		} else if (!heightString.matches("\\d{1,3}") || Integer.valueOf(heightString) < 60  || Integer.valueOf(heightString) > 250) {
			Toaster.show("身高输入有误。", host);
		} else if (ageString.equals("")||ageString.equals("0")) {
			// Age needs one to three digits and must be at most 120.
			Toaster.show("请录入年龄", host);
		} else if (!ageString.matches("\\d{1,3}") || Integer.valueOf(ageString) > 120) {
			Toaster.show("年龄输入有误", host);
		} 
		else {
			// Intensity defaults to "1" when none of the four hd radio buttons is checked.
			String hdString = "1";
			if(host.hd0Radio.isChecked()){
				hdString="0";
			}
			else if(host.hd1Radio.isChecked()){
				hdString="1";
			}
			else if(host.hd2Radio.isChecked()){
				hdString="2";
			}else if(host.hd3Radio.isChecked()){
				hdString="3";
			}
			int age=Integer.valueOf(ageString);
			// Intensity "0" is allowed only under 18, and the other levels only from 18 up. For
			// example, age 17 with hd1 is refused, and age 18 with hd0 is refused. Returning here
			// skips the save.
			if(hdString.equals("0")){
				if(age>17){
					Toaster.show("18岁及以上的工作强度不能为轻微。", host);
					return ;
				}
			}else{
				if(age<18){
					Toaster.show("因受理论数据限制，18岁以下的工作强度选择轻微。", host);
					return ;
				}
			}
			
			// jc is "1" when jcdxRadio is checked and "2" otherwise; zb is "343" unless
			// option442Radio is checked; cn is "0" only when option0Radio is checked.
			String jcString = "1";
			if (host.jcdxRadio.isChecked()) {
				jcString = "1";
			} else {
				jcString = "2";
			}
			String zbString = "343";
			if (host.option442Radio.isChecked()) {
				zbString = "442";
			}
			String cnString = "0";
			if (host.option0Radio.isChecked()) {
				cnString = "0";
			} else {
				cnString = "1";
			}
			// The main list is bound to a new SetAdapter before the database write, even if that
			// write later fails.
			MainWnd.listView.setAdapter(new SetAdapter(host));
			String setFP = "0";
			
			if (host.cfCheckBox.isChecked()) {
				
				setFP = "1";
			}
			Cursor cursorUser = null;
			try {
				// The USR row count decides between insert and update; the update has no WHERE
				// clause, so it applies to every row.
				cursorUser = DbHelper.query("Select * From USR");
				String result = "";
				if (cursorUser.getCount() == 0) {
					// Numeric fields are written unquoted; RLFP and showSPNET are written as
					// quoted text.
					result = DbHelper
							.execute("Insert Into Usr(Sex,SG,TZ,Age,HT,KCLS,CN,RLFP,showSPNET) Values("
									+ sexString
									+ ","
									+ heightString
									+ ","
									+ weightString
									+ ","
									+ ageString
									+ ","
									+ hdString
									+ ","
									+ jcString
									+ ","
									+ cnString
									+ ",'"
									+ zbString
									+ "','"
									+ setFP
									+ "')");
				} else {
					result = DbHelper
							.execute("Update Usr Set Sex="
									+ sexString
									+ ", SG="
									+ heightString
									+ ",TZ="
									+ weightString
									+ ",Age="
									+ ageString
									+ ",HT="
									+ hdString
									+ ",KCLS="
									+ jcString
									+ ",CN="
									+ cnString + ",RLFP='" + zbString + "',showSPNET='"+setFP+"'");
				}

				// An empty result counts as success; any other text is shown as the error reason.
				if (result.equals("")) {
					Toaster.show("保存成功", host);
				} else {
					Toaster.show("保存错误，错误原因：" + result, host);
				}

			} catch (Exception ex) {
				Toaster.show("保存错误，错误原因：" + ex.toString(), host);
			} finally {
				// The cursor is closed even when the query or the write throws.
				if (cursorUser != null) {
					cursorUser.close();
				}
			}

		}
	}
}
