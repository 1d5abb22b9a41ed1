/*
 * A TextView that paints two strings itself in two colors and switches both to ClickedColor while
 * a touch is in progress. The constructors and SetText store the strings and give the TextView
 * their tab-joined text, but draw replaces the normal drawing, so only gstr1 and gstr2 appear on
 * screen.
 */
package com.LanteNo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.Timer;

/*Draws two strings in different colors within a single TextView*/
public class MultiTextView extends TextView 
{
	public Context ctx;
	public String gstr1;
	public String gstr2;
	public int clr2=Color.BLACK;
	public int clr1=Color.BLUE;
	public int ClickedColor=Color.GREEN;
	Timer tmr=new Timer();
	boolean isClicked=false;
	public MultiTextView(Context context)
	{
		super(context);
		ctx=context;
	}
	public MultiTextView(Context context,String str1,String str2)
	{
		super(context);
		ctx=context;
		gstr1=str1;
		gstr2=str2;
		super.setClickable(true);
		super.setText(str1 + "\t\t" + str2);
	}
	public void SetText(Context context,String str1,String str2)
	{
		ctx=context;
		gstr1=str1;
		gstr2=str2;
		super.setClickable(true);
		super.setText(str1 + "\t\t" + str2);
	}
	/**
	 * Does not call super, so the TextView's own text and background are not painted. gstr2 goes
	 * at x 0 in clr1 and gstr1 at x 35 in clr2, both on baseline 20. Both strings must be set
	 * first, through the three-argument constructor or SetText.
	 */
	@Override
    public void draw(Canvas canvas) 
    {
			canvas.drawColor(Color.TRANSPARENT);
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(getTextSize());
        mPaint.setTypeface(getTypeface());
        mPaint.setColor(isClicked?ClickedColor:clr1);
        canvas.drawText(gstr2, 0, 20, mPaint);
        mPaint.setColor(isClicked?ClickedColor:clr2);
        canvas.drawText(gstr1, 35, 20, mPaint);
    }
	@Override
	public void setOnClickListener(View.OnClickListener l)
    {
        super.setOnClickListener(l);
    }
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Any action other than UP or CANCEL, such as DOWN or MOVE, counts as pressed; invalidate
		// redraws with the new colors before normal click handling runs.
		isClicked=event.getAction()==MotionEvent.ACTION_UP||event.getAction()==MotionEvent.ACTION_CANCEL?false:true;
		invalidate();
		return super.onTouchEvent(event);
	}
}
