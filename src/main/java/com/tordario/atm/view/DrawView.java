/*
 * A wipe test for the touch screen. The view is split into a 13×29 grid, and only cells in columns
 * 0, 6, 12 or rows 0, 7, 14, 21, 28 are drawn and counted: 377 cells minus 10×24 off the lines
 * leaves 137. A touch down or move on such a cell stores "col,row" in dataTable and redraws.
 * onDraw paints stored cells yellow and, once all 137 are stored, posts onWipeFinish to the main
 * looper 500 ms later. callBack is read only when that message is handled.
 */
package com.tordario.atm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import java.util.HashSet;

public class DrawView extends GridView {
	/**
	 * Entries are "col,row" strings; being a set, repeat touches on one cell add nothing, so
	 * touchedCount never exceeds cellCount.
	 */
	private HashSet<String> dataTable;
	/**
	 * Recomputed in every onDraw, and onTouchEvent uses the values from the last draw.
	 */
	private int itemW;
	private int itemH;
	private ICallBack callBack;
	private static final int TOUCH_COLOR=Color.parseColor("#FFEA06");
	private static final int BG_COLOR=Color.parseColor("#4F4F4F");
	private static final int BORDER_COLOR=Color.parseColor("#FF000000");
	private int cellCount;
	private int touchedCount;
	/**
	 * Never reset, so each view reports the finish at most once.
	 */
	private boolean isFinished;

	@Override
	public void setOnContextClickListener(View.OnContextClickListener listener) {
		super.setOnContextClickListener(listener);
	}

	// 回调
	private Handler mHandler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message msg) {
			callBack.onWipeFinish();
		}
	};

	public DrawView(Context context) {
		super(context);
		callBack = null;
		dataTable = new HashSet<String>();
	}

	public DrawView(Context context, AttributeSet attrs) {
		super(context, attrs);
		callBack = null;
		dataTable = new HashSet<String>();
	}

	public DrawView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		callBack = null;
		dataTable = new HashSet<String>();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = new Paint();
		Paint fillPaint = new Paint();
		paint.setStrokeWidth(1);
		paint.setColor(BORDER_COLOR);
		paint.setStyle(Style.STROKE);

		fillPaint.setStrokeWidth(1);
		fillPaint.setColor(BG_COLOR);
		fillPaint.setStyle(Style.FILL);

		// Integer division: for 1080×2340 this gives itemW 83 and itemH 80, leaving 1 px at the
		// right and 20 px at the bottom undrawn.
		itemW = getMeasuredWidth() / 13;
		itemH = getMeasuredHeight() / 29;
		cellCount=0;
		touchedCount=0;
		
		Point p = new Point(0,0);
		for(int i = 0; i<13; i++){
			for(int j=0;j<29;j++){
				if(i%6!=0 && j%7!=0){
					continue;
				}
				p.x = i * itemW;
				p.y =j * itemH;
				// cellCount counts the drawn cells and touchedCount the touched ones; they are equal
				// only when every drawn cell has been touched.
				cellCount++;

				// Fill first, then the black outline over it.
				canvas.drawRect(p.x, p.y, p.x + itemW, p.y + itemH, fillPaint);
				canvas.drawRect(p.x, p.y, p.x + itemW, p.y + itemH, paint);
				
			}
		}
		if (!dataTable.isEmpty()) {
			paint = new Paint();
			paint.setColor(TOUCH_COLOR);
			paint.setStyle(Style.FILL_AND_STROKE);

			for (String str : dataTable) {
				String[] strs = str.split(",");
				int w = Integer.parseInt(strs[0]);
				int h = Integer.parseInt(strs[1]);
			

				p.x = w * itemW;
				p.y = h * itemH;
				touchedCount++;
				canvas.drawRect(p.x, p.y, p.x + itemW, p.y + itemH, paint);
				// The first draw with every cell touched reports the finish, 500 ms later, once.
				if(cellCount==touchedCount && !isFinished){
					isFinished=true;
					touchedCount=0;
					mHandler.sendEmptyMessageDelayed(0, 500);
			
				}
				
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		// x/itemW is already integer division, so Math.floor changes nothing; for x=170 and
		// itemW=83 the column is 2.
		int w = (int) Math.floor(x/itemW);
		int h = (int) Math.floor(y/itemH);
		// Must keep the "w,h" form that onDraw splits on the comma.
		String str=String.format("%d,%d", w,h);
		
			// The same cell rule as onDraw; the bound check keeps touches past any edge out of the
			// set.
			if(w%6==0 || h%7==0){
				if(w>=0 && h>=0 && w<13 && h<29){
					// Only down and move add a cell, but every event on a line cell redraws.
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_MOVE:
					
						dataTable.add(str);
					
						break;
					}
					invalidate();
					
				}
			
		}
		
		return super.onTouchEvent(event);
	}

	public void setWipeListener(ICallBack listener) {
		callBack = listener;
	}

	public interface ICallBack {
		void onWipeFinish();
	}

}
