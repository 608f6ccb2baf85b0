/*
 * Draws a bar chart once, when its surface is created, of three values passed to the constructor:
 * eat, sport and diet, left to right. All painting happens between lockCanvas and
 * unlockCanvasAndPost inside surfaceCreated, and surfaceChanged and surfaceDestroyed are empty, so
 * the picture is not redrawn later. Bar heights come from dividing each value by a kcal-per-pixel
 * precision derived from the canvas height.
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

public final class CalorieChartView extends SurfaceView implements SurfaceHolder.Callback
{
	private SurfaceHolder holder;
	private Canvas canvas; 	
	/**
	 * Tick labels from top to bottom, one per tick; the axis base gets a separate "0".
	 */
	private String[] labels = {"8万","6万","4万","2万"};	    
	private int sportValue=0;
	private int dietValue=0;
	private int eatValue=0;
	public CalorieChartView(Context context,int eat,int sport,int diet) 
	{
		super(context);
		eatValue=eat;
		sportValue=sport;
		dietValue=diet;
		holder = getHolder();
		holder.addCallback(this);
	}
 
	public void surfaceCreated(SurfaceHolder holder)
	{

		    canvas = this.holder.lockCanvas();
			int height = canvas.getHeight();//画布的高  
			// The x axis sits 50 px above the bottom edge, leaving room for the category labels
			// drawn at height-29.
			int h = height - 50;//x轴所在高度
			canvas.drawColor(Color.rgb(162, 182, 185));//画布填充钢灰色
			Paint paint = new Paint();
			int w = canvas.getWidth() - 100;  
			//先画四条，得到画布最高点到最低点之间的距离，画个x，y轴  
			int haxis_len = (int)(h - 50 - 20);
			int h2 = haxis_len / 4;
			int boundary = 20000;// 设定一个数值边界  
			// One tick spacing stands for 20000 kcal, so the top tick, four spacings above the
			// axis, matches the 8万 label; with h2=182 the precision is 20000/182 = 109, and a
			// value of 2180 draws a bar 20 px tall.
			int precision = boundary / h2;//精度
			int sportShow=sportValue/precision;
			int eatShow=eatValue/precision;
			int dietShow=dietValue/precision;
			// Steps i = 0 to 3 draw a short tick and its label at y = 70 + i*h2, while i = 4 only
			// writes "0" just above the axis base.
			for (int i = 0; i <5; i++) 
			{
		 
				if (i<4)
				{
					paint.setStyle(Style.STROKE);
					paint.setColor(Color.BLACK);
					paint.setStrokeWidth(3);  
					Path p = new Path();  
					p.moveTo(50, i * h2 + 70); //Y轴刻度  
					p.lineTo(60, i * h2 + 70);  
					p.close();  
					canvas.drawPath(p, paint);
					canvas.save();//保存画布
				    paint.setStyle(Style.FILL);//填充
					paint.setTextSize(25);
					paint.setColor(Color.RED);  
					canvas.drawText(labels[i], 61, (70 + i * h2) + 10, paint);//标记字符 
				}
				else
				{
					paint.setStyle(Style.FILL);//填充
					paint.setTextSize(25);
					paint.setColor(Color.RED);  
					canvas.drawText("0", 52, haxis_len+68, paint);//标记字符 
				}
 
			}
			paint.setTextSize(25);
			paint.setColor(Color.RED);  
			canvas.drawText("单位：KCal", 52, 30, paint);//标记字符 
			paint.setStyle(Style.STROKE);
			paint.setColor(Color.BLACK);
			paint.setStrokeWidth(3); 		 
			// The x axis runs from the y axis at x=50 to 100 px short of the right edge, where the
			// filled triangle p2 forms its arrow head.
			Path p = new Path();//画x轴  
			p.moveTo(50, h);
			p.lineTo(w, h);  
			p.close();
			canvas.drawPath(p, paint);  			
			canvas.save();		 
			// The y axis runs from y=50 down to h, and triangle p3 caps it with a point at y=40.
			Path p1 = new Path(); //画y轴  
			p1.moveTo(50, 50);  
			p1.lineTo(50, h);  
			p1.close();
			canvas.drawPath(p1, paint);
			canvas.save();
			paint.setStyle(Style.FILL);//填充
			paint.setStrokeWidth(3);   
			Path p2 = new Path();  
			p2.moveTo(w - 15, h - 10);   
			p2.lineTo(w, h);  
			p2.lineTo(w-15, h+10);  
			p2.close();
			canvas.drawPath(p2, paint);            
			canvas.save();
			paint.setStyle(Style.FILL);//填充
			paint.setStrokeWidth(3);  
			Path p3 = new Path();  
			p3.moveTo(40, 55);  
			p3.lineTo(50, 40);
			p3.lineTo(60, 55);  
			p3.close();
			canvas.drawPath(p3, paint);  
			canvas.save();  
			//第一个柱形         
			paint.setStyle(Style.FILL);  
			paint.setColor(Color.YELLOW);
			// Each bar is 80 px wide, and the three sit side by side from x=130; the top of a bar
			// is h minus its scaled height, and the raw value is written 10 px above it.
			canvas.drawRect(130, h - eatShow, 210, h, paint);
			canvas.save();
			paint.setColor(Color.RED); //设置字体颜色			
			canvas.drawText(String.valueOf(eatValue), 130, h-eatShow-10, paint);	
			//第二个柱形
			paint.setColor(Color.BLUE);
			canvas.drawRect(210, h - sportShow, 290, h, paint);
			canvas.save();
			paint.setColor(Color.RED); //设置字体颜色		
			canvas.drawText(String.valueOf(sportValue), 210, h-sportShow-10, paint);			
			//第三个柱形
			paint.setColor(Color.RED);
			canvas.drawRect(290, h - dietShow, 370, h, paint);
			canvas.save();
			paint.setColor(Color.RED); //设置字体颜色		
			canvas.drawText(String.valueOf(dietValue), 290, h-dietShow-10, paint);
			paint.setTextSize(25);
			paint.setColor(Color.RED);  
			// The category labels line up with the left edges of the three bars at 130, 210 and
			// 290.
			canvas.drawText("饮食", 130, height-29, paint);//标记字符 
			canvas.drawText("运动", 210, height-29, paint);//标记字符 
			canvas.drawText("代谢", 290, height-29, paint);//标记字符					
			canvas.restore();
			this.holder.unlockCanvasAndPost(canvas);			 
	}
	public void surfaceChanged(SurfaceHolder holder,int format, int width, int height) 
	{
 
	}
	public void surfaceDestroyed(SurfaceHolder holder)
	{
 
	}
 
}
