// Stand-in for MPAndroidChart's LineChart: a plain renderer. It keeps the LineData and draws each
// data set as a line scaled to the data's bounds, with the left axis' labels; without data it shows
// the no-data text. It has no touch gestures.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {

    private LineData mData;
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final ComponentBase mLegend = new ComponentBase();
    private final ComponentBase mDescription = new ComponentBase();
    private String mNoDataText = "";
    private int mNoDataTextColor = Color.GRAY;
    private boolean mDrawGridBackground;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    /**
     * Settings made on the right axis are kept but never drawn, since onDraw reads only the left
     * axis; MPAndroidChart draws a right axis by default.
     */
    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * Legend settings change nothing here because onDraw draws no legend, whereas MPAndroidChart
     * shows a legend by default.
     */
    public ComponentBase getLegend() {
        return mLegend;
    }

    /**
     * The description is never drawn either, while MPAndroidChart draws a description label by
     * default.
     */
    public ComponentBase getDescription() {
        return mDescription;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    // No gestures and no border are drawn here, so these have nothing to change.
    public void setBorderColor(int color) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(mAxisLeft.getTextSize() * density);
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int s = 0; mData != null && s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            mPaint.setColor(mNoDataTextColor);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        if (mAxisLeft.getAxisMin() != null) minY = mAxisLeft.getAxisMin();
        if (maxY <= minY) maxY = minY + 1;
        if (maxX <= minX) maxX = minX + 1;
        boolean outside = mAxisLeft.getPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float left = outside ? mPaint.measureText(String.valueOf((int) maxY)) + 4 * density : 0;
        float top = mPaint.getTextSize(), w = getWidth() - left, h = getHeight() - 2 * top;
        if (mDrawGridBackground) {
            mPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(left, top, getWidth(), top + h, mPaint);
        }
        // Unlike MPAndroidChart, no x-axis labels and no grid lines are drawn, and the y range
        // gets no extra space above the highest value.
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextAlign(Paint.Align.LEFT);
        int labels = Math.max(2, mAxisLeft.getLabelCount());
        for (int i = 0; i < labels; i++) {
            float v = minY + (maxY - minY) * i / (labels - 1);
            canvas.drawText(String.valueOf((int) v), outside ? 0 : left, top + h - h * i / (labels - 1), mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(density);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            mPath.reset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = left + w * (e.getX() - minX) / (maxX - minX);
                float y = top + h - h * (e.getY() - minY) / (maxY - minY);
                if (i == 0) mPath.moveTo(x, y); else mPath.lineTo(x, y);
            }
            mPaint.setColor(set.getColor());
            canvas.drawPath(mPath, mPaint);
        }
    }
}
