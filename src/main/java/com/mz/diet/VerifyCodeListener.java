/*
 * Checks the stored registration password and code through the chkCode call and acts on the reply.
 * Each reply maps to a result from 4 to 7. Only result 4 writes to the database and updates
 * MainWnd.regState; the other results just show a message.
 */
package com.mz.diet;

import android.view.View;
import android.view.View.OnClickListener;

import com.mz.calorie.DbHelper;
import com.mz.calorie.Toaster;

final class VerifyCodeListener implements OnClickListener
{
	final ChkAD activity;
	
	VerifyCodeListener(ChkAD chkad)
	{
		super();
		this.activity=chkad;
	}

	@Override
	public final void onClick(View v)
	{
		int result=-1;
		
		a.a.a.h ps = new a.a.a.h("http://www.regservice.example/", "chkCode");
        // The request carries MainWnd.regPassword and MainWnd.regCode as "pwd" and "code".
        ps.b("pwd", MainWnd.regPassword);
        ps.b("code", MainWnd.regCode);
        
        a.a.a.j se = new a.a.a.j();
        se.b = ps;
        se.p = true;
        se.b = ps;
        a.a.b.a_2 ht = new a.a.b.a_2("http://www.regservice.example/myRegCode.asmx");
        try {
            ht.a(
				    "http://www.regservice.example/chkCode",
				    se);
        } catch (Exception e) {
        	e.printStackTrace();
        }
		// the service's answer is the first property of the response body
		String response = ((a.a.a.h) (se.a_3)).a(0).toString();
		// Order matters: the reply is compared with MainWnd.expectedResult first, so that match
		// wins even over "1" or "0".
		if(response.equals(MainWnd.expectedResult))
			result=4;
		else if(response.equals("1"))
			result=5;
		else if(response.equals("0"))
			result=6;
		else 
			result=7;
		
		// result always holds a value from 4 to 7 here, because every branch above assigns one.
		switch(result)
		{
		case 4:
			// Only the SPTxt row matching both the SPID and ORDID=2 conditions is updated to
			// registeredValue.
			String s = (new StringBuilder("Update SPTxt Set ORDID=")).append(MainWnd.registeredValue).append(" WHere SPID=").append(3399).append(" And ORDID=").append(2).toString();
			String r=DbHelper.execute(s);
			if(r.equals(""))
			{
				Toaster.showMessage("验证成功", activity);
				// regState changes only when the update returns an empty message, meaning success.
				// registeredValue must be an integer string, or Integer.valueOf throws.
				MainWnd.regState=Integer.valueOf(MainWnd.registeredValue);
			}
			else
				Toaster.showMessage((new StringBuilder("验证失败，原因:")).append(r).toString(), activity);
			break;

		case 5:
			Toaster.showMessage("验证失败，如果您已付款，请告之作者 QQ:123456789 Email:author@contact.example", activity);
			break;

		case 6:
			Toaster.showMessage("验证失败,未查询到相关记录", activity);
			break;

		case 7:
			Toaster.showMessage("验证过程中发生错误。", activity);
			break;
		}
	}
}
