/*
 * Draws the empty frame of the calorie chart once, when the surface is created: axes with arrow
 * heads, four tick labels plus "0", the unit caption and three category labels, but no bars. The
 * surface callbacks for size changes and destruction are empty, so nothing is redrawn afterwards.
 */
package com.mz.calorie;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public final class ChartView extends SurfaceView implements SurfaceHolder.Callback
{
	private SurfaceHolder holder;
	private Canvas mCanvas; 	
	/**
	 * Labels from top to bottom, each placed at its tick y = 70 + i*h2.
	 */
	private String[] columnData = {"8万","6万","4万","2万"};		
	public ChartView(Context context) 
	{
		super(context);
		holder = getHolder();
		holder.addCallback(this);
	}

	public void surfaceCreated(SurfaceHolder holder) 
	{
		mCanvas = this.holder.lockCanvas();
		int height = mCanvas.getHeight();
		// The 50 px below the x axis hold the category labels drawn at height-29.
		int h = height - 50; //留出空余  			
		mCanvas.drawColor(Color.rgb(162, 182, 185));//画布填钢灰			
		Paint paint = new Paint(); 		
		int w = mCanvas.getWidth() - 100;  
		//先画四条，得到画布最高点到最低点之间的距离，画个x，y轴  
		int haxis_len = h - 50 - 20;
		int h2 = haxis_len / 4;
		// Steps i = 0 to 3 draw a tick with its label, while i = 4 writes only the "0" at
		// haxis_len+68, which is h-2.
		for (int i = 0; i <5; i++) 
		{
			
			if (i<4)
			{
				paint.setStyle(Style.STROKE);
				paint.setColor(Color.BLACK);//设置画笔颜色黑色
				paint.setStrokeWidth(3); //设置画笔宽度 	
				Path p = new Path();  
				p.moveTo(50, i * h2 + 70); //Y轴刻度  
				p.lineTo(60, i * h2 + 70);  
				p.close();
				mCanvas.drawPath(p, paint);
				mCanvas.save();
			    paint.setStyle(Style.FILL);//填充
				paint.setTextSize(25);
				paint.setColor(Color.RED);  
				mCanvas.drawText(columnData[i], 61, (70 + i * h2) + 10, paint);//标记字符 
			}
			else
			{
				paint.setStyle(Style.FILL);//填充
				paint.setTextSize(25);
				paint.setColor(Color.RED);  
				mCanvas.drawText("0", 52, haxis_len+68, paint);//标记字符 
			}

		}
		paint.setTextSize(25);
		paint.setColor(Color.RED);  
		mCanvas.drawText("单位：KCal", 52, 30, paint);//标记字符 
		paint.setStyle(Style.STROKE);
		paint.setColor(Color.BLACK);
		paint.setStrokeWidth(3); 		 
		// The x axis ends 100 px short of the right edge, where triangle p2 makes its arrow head.
		Path p = new Path();//画x轴  
		p.moveTo(50, h);
		p.lineTo(w, h);  
		p.close();
		mCanvas.drawPath(p, paint);  			
		mCanvas.save();		 
		Path p1 = new Path(); //画y轴  
		p1.moveTo(50, 50);  
		p1.lineTo(50, h);  
		p1.close();
		mCanvas.drawPath(p1, paint);
		mCanvas.save();
		paint.setStyle(Style.FILL);//填充
		paint.setStrokeWidth(3);   
			
		Path p2 = new Path();  
		p2.moveTo(w - 15, h - 10);   
		p2.lineTo(w, h);  
		p2.lineTo(w-15, h+10);  
		p2.close();
		mCanvas.drawPath(p2, paint);            
		mCanvas.save();
		paint.setStyle(Style.FILL);//填充
		paint.setStrokeWidth(3);  
		Path p3 = new Path();  
		p3.moveTo(40, 55);  
		p3.lineTo(50, 40);
		p3.lineTo(60, 55);  
		p3.close();
		mCanvas.drawPath(p3, paint);  
		mCanvas.save();  
			
		paint.setTextSize(25);
		paint.setColor(Color.RED);  
		// These labels mark the three bar slots at x = 130, 210 and 290, which stay empty here.
		mCanvas.drawText("饮食", 130, height-29, paint);//标记字符 
		mCanvas.drawText("运动", 210, height-29, paint);//标记字符 
		mCanvas.drawText("代谢", 290, height-29, paint);//标记字符					
		mCanvas.restore();
		this.holder.unlockCanvasAndPost(mCanvas);
	}

	public void surfaceChanged(SurfaceHolder holder,int format, int width, int height) 
	{

	}

	public void surfaceDestroyed(SurfaceHolder holder)
	{

	}

}
