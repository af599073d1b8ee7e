/*
 * Draws a ring-shaped progress indicator. The constructor sets up two stroke paints of the same
 * width, setProgress stores the value and requests a redraw, and onDraw recomputes the square ring
 * from the view's current size on every frame.
 */
package com.lorvirex.aiot.solista.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress ring: a grey full circle with the progress (0 to 100) drawn over it clockwise from the
 * top.
 */
public class CircularProgressView extends View {

    private Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mProgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRect = new RectF();
    /**
     * A percentage: 25 sweeps 90 degrees.
     */
    private int mProgress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8dp in pixels: at density 3 the stroke is 24px.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(stroke);
        mBackPaint.setColor(Color.parseColor("#E5E5E5"));
        mProgPaint.setStyle(Paint.Style.STROKE);
        mProgPaint.setStrokeWidth(stroke);
        // Round caps give the progress arc rounded ends; the full grey circle needs none.
        mProgPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgPaint.setColor(Color.parseColor("#FBC300"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring fits the smaller side, inset by half the stroke so it is not clipped.
        float half = mBackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        // Centres the square, e.g. in a 300x200 view with a 24px stroke: size 200, half 12, left
        // 50+12=62, top 12, so the rect runs from 62 to 238, 176 wide.
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        mRect.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(mRect, 0, 360, false, mBackPaint);
        // Angles start at three o'clock, so -90 moves the start to twelve; a progress of 25 gives
        // a 90-degree sweep.
        canvas.drawArc(mRect, -90, 360f * mProgress / 100, false, mProgPaint);
    }

    public void setProgress(int progress) {
        mProgress = progress;
        // invalidate schedules onDraw, so this must be called on the UI thread.
        invalidate();
    }
}
