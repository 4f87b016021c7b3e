package com.tordario.atm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tordario.atm.R;

/**
 * Round progress display: a filled circle of circleBackground with the given radius, a ring of
 * ringColor along its edge whose arc grows clockwise from the top with the progress (0 to 100),
 * and the percentage in the middle.
 */
public class PercentageRing extends View {
    private int mProgress = 0;
    private float mRadius;
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRingRect = new RectF();

    public PercentageRing(Context context) {
        this(context, null);
    }

    public PercentageRing(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentageRing(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PercentageRing, defStyleAttr, 0);
        int circleBackground = typedArray.getColor(R.styleable.PercentageRing_circleBackground, Color.LTGRAY);
        int ringColor = typedArray.getColor(R.styleable.PercentageRing_ringColor, Color.GREEN);
        mRadius = typedArray.getDimension(R.styleable.PercentageRing_radius,
                60 * context.getResources().getDisplayMetrics().density);
        typedArray.recycle();

        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(circleBackground);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mRadius / 8);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mRingPaint.setColor(ringColor);
        mTextPaint.setColor(ringColor);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(mRadius / 2);
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) Math.ceil(mRadius * 2);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, mRadius, mCirclePaint);

        // the ring runs inside the circle's edge, so its stroke is not cut off
        float ringRadius = mRadius - mRingPaint.getStrokeWidth() / 2;
        mRingRect.set(cx - ringRadius, cy - ringRadius, cx + ringRadius, cy + ringRadius);
        canvas.drawArc(mRingRect, -90, 360f * mProgress / 100, false, mRingPaint);

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.drawText(mProgress + "%", cx, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
