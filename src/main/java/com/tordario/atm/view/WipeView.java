/*
 * Runs a touch-coverage test on a grid of thick strokes. An offscreen transparent bitmap holds a
 * border and a centre cross drawn in BG_COLOR, and finger drags are stroked in TOUCH_COLOR with
 * SRC_ATOP, so only grid pixels change colour. After every finger lift a background thread counts
 * grid versus touched pixels and calls onWipeFinish once the touched share reaches 999 per mille.
 * From construction on, a repeating 10 s timer reports failure (it is paused while a finger is
 * down) and a repeating 30 s timer reports overTime and then detection. A quick double tap also
 * reports failure, and updateTouch circles a pixel that has not been touched yet.
 */
package com.tordario.atm.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tordario.atm.utils.CustomTimer;
import com.tordario.atm.utils.DebugLog;

import java.util.Timer;
import java.util.TimerTask;

import org.b.b.b.a;

public class WipeView extends View {

	private static final int BG_COLOR = Color.parseColor("#f1efea");//待擦拭网格线的颜色
	private static final int TOUCH_COLOR = Color.parseColor("#F9BE00");//擦拭后的颜色，计算百分比时使用
	
	/**
	 * Stroke width of the grid lines, taken from a.a(42) in init; the touch stroke is this plus
	 * mTouchWidthExtra.
	 */
	private int mLineWidth ;
	private int mTouchWidthExtra;
	private Canvas mCanvas;
	private Paint mOuterPaint = new Paint(),linePaint,mLossPaint;
	private Path mPath = new Path();
	private int mLastX;
	private int mLastY;
	private Bitmap mBitmap;
	
	private static final int CLICK_DELAY = 300;//两次单击的最大间隔时间
	private static final int MOVE_OFFSET = 20;//两次点击的最大移动范围
	private static final int TIMEOUT_INTERVAL = 30000;//超时间隔,单位毫秒
	private static final int WIPE_INTERVAL = 10000;//每次检测的间隔，单位毫秒
	
	private static final int LOSS_CIRCLE_WIDTH = 10;//缺失点绘制宽度
	private static final int LOSS_CIRCLE_RADIUS = 50;//缺失点绘制半径
	
	private int clickCount;
	private int mLastMotionX;
	private int mLastMotionY;

	private long firstClickTime;
	private Timer cleanClickTimer = new Timer();
	private CustomTimer shortTimer = null;
	private CustomTimer longTimer = new CustomTimer();
	private boolean bTimeOut = false;
	
	/**
	 * Set by the updateTouch scan and cleared on each ACTION_DOWN; onDraw reads it to decide
	 * whether to draw the red circle.
	 */
	private boolean mIsDrawLoss = false;
	private int mFinalLossX,mFinalLossY;//需要绘制的x轴，y轴标点，连在一起理解就是一个坐标点
	private ICallBack mCallBack = null;//擦拭状态的回调
	/**
	 * Per-mille share of touched grid pixels from the last lift; isWipeComplete reads it.
	 */
	private int percent;
	/**
	 * Once set, onDraw stops painting the bitmap, so only the white background and any loss circle
	 * stay visible.
	 */
	private boolean isComplete;
	private boolean isShow = false;
	
	/**
	 * The timers and touch handling call these without a null check, so setWipeTrigger has to run
	 * before the first tick (10 s) and before the first double tap.
	 */
	public interface ICallBack {
		void onWipeFinish();
		void onWipeFailed();
		void overTime();
		void detection();
	}
	
	/**
	 * Rebuilds the same grid as onMeasure on a fresh bitmap and replaces mPath, which clears all
	 * strokes. The old mBitmap is recycled first, so onMeasure must already have run.
	 */
	public void resetBackground(){
		int width=getMeasuredWidth();
		int height=getMeasuredHeight();
		mPath=new Path();
		mBitmap.recycle();//回收旧的Bitmap
		mBitmap = Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888);
		mCanvas = new Canvas(mBitmap);
		linePaint = new Paint();
		linePaint.setColor(BG_COLOR);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeJoin(Paint.Join.ROUND);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		linePaint.setStrokeWidth(mLineWidth);
		mLossPaint = new Paint();
		mLossPaint.setColor(Color.RED);
		mLossPaint.setStyle(Paint.Style.STROKE);
		mLossPaint.setAntiAlias(true);
		mLossPaint.setStrokeWidth(LOSS_CIRCLE_WIDTH);
		// A half-width offset keeps the border strokes fully inside the bitmap. The horizontal
		// middle line is inset by a full width at each end.
		int offset = mLineWidth / 2;
		mCanvas.drawLine(0, height - offset, width, height - offset,linePaint);
		mCanvas.drawLine(width - offset, 0, width- offset, height, linePaint);
		mCanvas.drawLine(offset, 0, offset, height, linePaint);// 画垂直
		mCanvas.drawLine(0, offset, width, offset, linePaint);
		mCanvas.drawLine(mLineWidth, height / 2, width- mLineWidth, height / 2, linePaint);
		mCanvas.drawLine(width / 2, 0, width / 2, height - offset, linePaint);
		mCanvas.drawBitmap(mBitmap, 0, 0, null);
		invalidate();
	}
	
	public void pauseAllTimer()
	{
		shortTimer.pause();
		longTimer.pause();
	}
	
	/**
	 * Each cancel sits in its own try, so an exception from one still lets the other be cancelled.
	 */
	public void cancelAllTimer()
	{
		try{
			longTimer.cancel();
		}catch(Exception e){}
		try{
			shortTimer.cancel();
		}catch(Exception e){}
	}
	
	public void resumeAllTimer()
	{
		shortTimer.resume();
		longTimer.resume();
	}
	
	/**
	 * Affects only the failure countdown; the 30 s timeout keeps its own state.
	 */
	public void resumeShortTimer()
	{
		shortTimer.resume();
	}
	
	public void pauseShortTimer()
	{
		shortTimer.pause();
	}
	
	public void setWipeTrigger(ICallBack callBack) {
		mCallBack = callBack;
	}
	
	public WipeView(Context context) {
		this(context, null);
	}

	public WipeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WipeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		mPath = new Path();
		mLineWidth = a.a(42);
		mTouchWidthExtra = a.a(16);
		setupOutPaint();
		setBackgroundColor(Color.parseColor("#FFFFFF"));
		longTimer.schedule(timeoutTask, TIMEOUT_INTERVAL,TIMEOUT_INTERVAL);
		bTimeOut=false;
		startShortTimer();
	}
	
	private void startShortTimer()
	{
		// A new CustomTimer replaces any previous one; the first failure report comes 10 s after
		// start and then every 10 s.
		shortTimer = new CustomTimer();
		shortTimer.schedule(new TimerTask(){
			@Override
			public void run() {
				mCallBack.onWipeFailed();
				isShow=true;
			}}, WIPE_INTERVAL,WIPE_INTERVAL);
	}

	private TimerTask timeoutTask = new TimerTask() {
		@Override
		public void run() {
			// The first tick (at 30 s) reports overTime; every later tick, 30 s apart, reports
			// detection instead.
			if(false==bTimeOut){
				bTimeOut = true;
				mCallBack.overTime();
			}else{
				mCallBack.detection();
			}
		}
	};
	
	private Runnable mRunnable = new Runnable() {
		private int[] pixels;
		public void run() {
			int width = WipeView.this.getWidth();
			int height = WipeView.this.getHeight();
			Bitmap bitmap = mBitmap;
			// Reads a full snapshot of the bitmap off the UI thread. Anti-aliased edge pixels
			// match neither colour and fall out of both counts.
			pixels = new int[width * height];
			bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
			float untouchedCount = 0;//未擦拭的点数
			float touchedCount = 0;//已擦拭的点数
			for (int i = 0; i < width; i++) {
				for (int j = 0; j < height; j++) {
					int index = j*width+i;
					if (index < pixels.length) {
						int color = pixels[index];
						if (color == BG_COLOR){
							untouchedCount++;
						} else if (color == TOUCH_COLOR) {
							touchedCount++;
						}
					}
				}
			}
			// Example: 100 grid pixels left and 99,900 touched give 99900*1000/100000 = 999, which
			// completes the test. With no touched pixel the old percent is kept.
			float total = untouchedCount+touchedCount;
			if(touchedCount>0 && total>0){
				//以千为单位的已擦拭比例
				percent =(int)(touchedCount*1000/total);
				DebugLog.d("Percent: "+ percent);
				if(percent>=999){
					isComplete=true;
					mCallBack.onWipeFinish();
				}
			}
		}
	};

	@Override
	protected void onDraw(Canvas canvas) {
		if(!isComplete){
			// mPath holds every stroke since the last reset and is replayed each frame, so strokes
			// come back even after onMeasure builds a fresh bitmap.
			mCanvas.drawPath(mPath, mOuterPaint);//这里画的像素点主要是灰瓦那个地方显示的
			canvas.drawBitmap(mBitmap, 0, 0, null);
		}
		if(mIsDrawLoss){
			//绘制缺失点,绘制圆形啊,绘制圆
			canvas.drawCircle(mFinalLossX, mFinalLossY, LOSS_CIRCLE_RADIUS, mLossPaint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width=getMeasuredWidth();
		int height=getMeasuredHeight();
		// Runs on every measure pass and replaces the bitmap with a clean grid; mPath is not
		// touched, so onDraw draws the earlier strokes onto it again.
		mBitmap = Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888);
		mCanvas = new Canvas(mBitmap);
		linePaint = new Paint();
		linePaint.setColor(BG_COLOR);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeJoin(Paint.Join.ROUND);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		linePaint.setStrokeWidth(mLineWidth);
		mLossPaint = new Paint();
		mLossPaint.setColor(Color.RED);
		mLossPaint.setStyle(Paint.Style.STROKE);
		mLossPaint.setAntiAlias(true);
		mLossPaint.setStrokeWidth(LOSS_CIRCLE_WIDTH);
		int offset = mLineWidth / 2;
		mCanvas.drawLine(0, height - offset, width, height - offset,linePaint);
		mCanvas.drawLine(width - offset, 0, width- offset, height, linePaint);
		mCanvas.drawLine(offset, 0, offset, height, linePaint);// 画垂直
		mCanvas.drawLine(0, offset, width, offset, linePaint);
		mCanvas.drawLine(mLineWidth, height / 2, width- mLineWidth, height / 2, linePaint);
		mCanvas.drawLine(width / 2, 0, width / 2, height - offset, linePaint);
		mCanvas.drawBitmap(mBitmap, 0, 0, null);
	}

	private void setupOutPaint() {//触摸屏幕的那圈
		mOuterPaint.setAntiAlias(true);
		mOuterPaint.setDither(true);
		mOuterPaint.setColor(TOUCH_COLOR);
		mOuterPaint.setStyle(Paint.Style.STROKE);
		mOuterPaint.setStrokeJoin(Paint.Join.ROUND);
		mOuterPaint.setStrokeCap(Paint.Cap.ROUND);
		mOuterPaint.setStrokeWidth(mLineWidth + mTouchWidthExtra);
		
		// 含义为:只在两图交集部位绘制上层图像
		mOuterPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
	}

	public void updateTouch() {
		new Thread(mRunnableTouch).start();
	}

	private Runnable mRunnableTouch = new Runnable() {
		public void run() {
			int width = WipeView.this.getWidth();
			int height = WipeView.this.getHeight();
			Bitmap bitmap = mBitmap;
			
			//从下往上逐行查找未擦拭的点，最终保留最靠上的一个
			for(int y = height-1; y >= 0; y--){
				for(int x = 0; x < width; x++){
					if(bitmap.getPixel(x, y)==BG_COLOR){
						mFinalLossX=x;
						mFinalLossY=y;
						DebugLog.i(""+mFinalLossX);
						DebugLog.i(""+mFinalLossY);
						mIsDrawLoss=true;
						
						break ;
					}
				}
			}
			
			if(mIsDrawLoss){
				// The scan runs on a worker thread, so the redraw is posted to the main looper.
				mHandler.sendEmptyMessage(0);
			}
		}
	};

	private Handler mHandler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message msg) {
			invalidate();
		}
	};

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			shortTimer.pause();//按下之后中断计时器
			isShow=false;
			mIsDrawLoss = false;
			mLastX = x;
			mLastY = y;
			mPath.moveTo(mLastX, mLastY);
			mLastMotionY = y;
			mLastMotionX = x;
			// Double tap detection: the first down starts a 350 ms reset. A second down within 300
			// ms of the first reports onWipeFailed, for example downs at 0 ms and 250 ms.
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
				long now = System.currentTimeMillis();
				if (now - firstClickTime <= CLICK_DELAY) {

					mCallBack.onWipeFailed();
					invalidate();
				}
				clickCount = 0;
				firstClickTime = 0;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			isShow=false;
			int dx = Math.abs(x - mLastX);
			int dy = Math.abs(y - mLastY);
			// A move of 3 px or less on both axes from the last point drawn adds no segment yet.
			if (dx > 3 || dy > 3) {
				mPath.lineTo(x, y);
				mLastX = x;
				mLastY = y;
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			shortTimer.resume();//放开之后重启计时器
			// 如果单击操作发生了移动,重置之
			int moveOffsetY = Math.abs(y - mLastMotionY);
			int moveOffsetX = Math.abs(x - mLastMotionX);
			// A lift more than 20 px from its down point clears the click count, so a drag
			// followed by a tap is not taken as a double tap.
			if (moveOffsetY > MOVE_OFFSET || moveOffsetX > MOVE_OFFSET) {
				clickCount = 0;
				firstClickTime = 0;
			}		
			// Coverage is checked after every lift, on a new thread each time.
			new Thread(mRunnable).start();
			break;
		case MotionEvent.ACTION_CANCEL:
			shortTimer.resume();
			break;
		}
		return true;
	}


	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		shortTimer.cancel();
		longTimer.cancel();
		cleanClickTimer.cancel();
	}

	public boolean isWipeComplete() {
		if(percent>=999){
			return true;
		}else
		return false;
	}
	

}
