/*
 * Paints a whole-surface touch test. The offscreen bitmap is filled with BG_COLOR and the finger
 * path is stroked over it in TOUCH_COLOR. Nothing is measured on lift: a caller invokes
 * onTouchFinish. That call counts touched pixels on a background thread and stores the per-mille
 * share as the "touch" smart-check result in RecycleAPI. It then hands a PNG of the bitmap, scaled
 * to 240 px wide and Base64-encoded, to the registered SmartCheckFinishListener. Clicks are
 * counted as in a double-tap detector, but the count triggers nothing.
 */
package com.tordario.atm.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import com.tordario.atm.utils.DebugLog;
import com.talrelor.recycle.RecycleAPI;
import com.talrelor.recycle.api.SmartCheckFinishListener;

import java.io.ByteArrayOutputStream;
import java.util.Timer;
import java.util.TimerTask;

import org.b.b.b.a;

public class WipeViewOld extends View {

	private static final int BG_COLOR = Color.parseColor("#CCCCCC");
	private static final int TOUCH_COLOR = Color.parseColor("#3D8CFF");

	private int mLineWidth;
	private int mTouchWidthExtra;
	private Canvas mCanvas;
	private Paint mOuterPaint = new Paint();
	private Path mPath = new Path();
	private int mLastX;
	private int mLastY;
	private Bitmap mBitmap;
	
	private static final int CLICK_DELAY = 300;// 两次单击的最大间隔时间
	private static final int MOVE_OFFSET = 20;// 两次点击的最大移动范围
	private static final int IMG_SIZE = 240;// 生成图片的目标宽度
	
	private int clickCount;
	private int mLastMotionX;
	private int mLastMotionY;

	private long firstClickTime;
	private Timer cleanClickTimer = new Timer();
	
	public WipeViewOld(Context context) {
		this(context, null);
	}

	public WipeViewOld(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WipeViewOld(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		mPath = new Path();
		mLineWidth = a.a(42);
		mTouchWidthExtra = a.a(16);
		setupOutPaint();
		setBackgroundColor(BG_COLOR);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try{
		// The path holds every stroke and is drawn again each frame; any drawing exception is
		// swallowed, so nothing is drawn for that frame.
		mCanvas.drawPath(mPath, mOuterPaint);
		canvas.drawBitmap(mBitmap, 0, 0, null);
		}catch(Exception e){}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// A new, fully BG_COLOR bitmap is made on every measure pass; the kept mPath repaints the
		// strokes on the next onDraw.
		mBitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(),Bitmap.Config.ARGB_8888);
		mCanvas = new Canvas(mBitmap);
		mCanvas.drawColor(BG_COLOR);
		mCanvas.drawBitmap(mBitmap, 0, 0, null);
	}

	private void setupOutPaint() {
		mOuterPaint.setAntiAlias(true);
		mOuterPaint.setDither(true);
		mOuterPaint.setColor(TOUCH_COLOR);
		mOuterPaint.setStyle(Paint.Style.STROKE);
		mOuterPaint.setStrokeJoin(Paint.Join.ROUND);
		mOuterPaint.setStrokeCap(Paint.Cap.ROUND);
		mOuterPaint.setStrokeWidth(mLineWidth + mTouchWidthExtra);
	}

	public void onTouchFinish() {
		new Thread(mRunnable).start();
	}

	private Runnable mRunnable = new Runnable() {
		private int[] pixels;
		// The field lives in the runnable, so if encoding throws, the listener gets the empty
		// start value or the previous run's string.
		String b64 = "";

		public void run() {
			try {
				int width = WipeViewOld.this.getWidth();
				int height = WipeViewOld.this.getHeight();
				Bitmap bitmap = mBitmap;
				pixels = new int[width * height];
				bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
				float touchedCount = 0;
				for (int i = 0; i < width; i++) {
					for (int j = 0; j < height; j++) {
						if (pixels[j*width+i] == TOUCH_COLOR) {
							touchedCount++;
						}
					}
				}
				if(touchedCount>0 && (width*height)>0){
					// The share is taken over every pixel, not only the untouched ones. Example:
					// 1080x1920 gives 2,073,600 pixels, and 1,036,800 touched gives 500. If
					// nothing is touched, no result is stored.
					int percent =(int)(touchedCount*1000/(width*height));
					DebugLog.d("Percent: "+ percent);
					RecycleAPI.getInstance().setSmartCheckResult("touch",percent+"");
				}
				b64 = getBitmapBase64(bitmap);
			} catch (Exception e) {
				DebugLog.e("touch", e.toString());
			}
			// The listener is called even when counting or encoding failed.
			SmartCheckFinishListener listener = RecycleAPI.getInstance().getSmartCheckFinishListener();
			if(listener!=null){
				listener.onTouchFinish(b64);
			}
		}
	};

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN://手指按下时
			mLastX = x;
			mLastY = y;
			mPath.moveTo(mLastX, mLastY);
			mLastMotionY = y;
			mLastMotionX = x;
			clickCount++;
			if (clickCount == 1) {
				firstClickTime = System.currentTimeMillis();
				/**
				 * 保证指定时间内无操作就自动清除之前的单击操作
				 */
				cleanClickTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						clickCount = 0;
						firstClickTime = 0;
					}
				}, CLICK_DELAY + 50);
			} else if (clickCount >= 2) {
				// A second down just resets the counter; unlike a detected double tap elsewhere,
				// nothing is reported.
				clickCount = 0;
				firstClickTime = 0;
			}
			break;
		case MotionEvent.ACTION_MOVE://手指移动时
			int dx = Math.abs(x - mLastX);
			int dy = Math.abs(y - mLastY);
			if (dx > 3 || dy > 3) {
				mPath.lineTo(x, y);
				mLastX = x;
				mLastY = y;
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP://手指抬起时
			// 如果单击操作发生了移动,重置之
			int moveOffsetY = Math.abs(y - mLastMotionY);
			int moveOffsetX = Math.abs(x - mLastMotionX);
			if (moveOffsetY > MOVE_OFFSET || moveOffsetX > MOVE_OFFSET) {
				clickCount = 0;
				firstClickTime = 0;
			}
			break;
		}
		return true;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		cleanClickTimer.cancel();
	}
	
	/**
	bitmap转Base64
	*/
	private String getBitmapBase64(Bitmap source){
		String result = "";
		try{
			int width = source.getWidth();
			int height = source.getHeight();
			//按宽度等比例缩放到IMG_SIZE
			Matrix matrix = new Matrix();				
			// The bitmap is scaled by the same factor on both axes to IMG_SIZE wide. Example:
			// 1080x1920 at 240/1080 becomes 240x427.
			float scale = IMG_SIZE/(float)width;
			matrix.postScale(scale, scale);
			Bitmap scaled = Bitmap.createBitmap(source,0,0,width,height,matrix,true);

			if (scaled != null) {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				scaled.compress(Bitmap.CompressFormat.PNG, 100, baos);
				// The scaled copy is recycled once the PNG bytes exist; the source, here the view's
				// own mBitmap, stays in use. NO_WRAP keeps the Base64 string on one line.
				if (scaled != source) scaled.recycle();
				result = Base64.encodeToString(baos.toByteArray(),Base64.NO_WRAP);
			}
		}catch(Exception e ){}

		return result;
	}
	

	
}
