// Stand-in for MagicIndicator's LinePagerIndicator: a rounded line at the bottom of the strip under
// the current title, sliding to the next title as the pager scrolls (its two ends eased by the
// start and end interpolators).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * Unlike the library, which blends colours between pages and offers a wrap-content mode and x/y
 * offsets, this draws one colour, and any mode but MODE_EXACTLY spans the whole title.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line has the set width, centred under the title; in the default mode it spans its title. */
    public static final int MODE_EXACTLY = 2;

    private int mMode;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private Interpolator mStart = new LinearInterpolator();
    private Interpolator mEnd = new LinearInterpolator();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private List<View> mTitles;
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator interpolator) {
        mStart = interpolator;
    }

    public void setEndInterpolator(Interpolator interpolator) {
        mEnd = interpolator;
    }

    /** The first colour is used. */
    public void setColors(Integer... colors) {
        mPaint.setColor(colors[0]);
    }

    @Override
    public void onPositionDataProvide(List<View> titles) {
        mTitles = titles;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    private float edge(int index, boolean left) {
        // Past the last title, the last title is reused; the library imitates a further title
        // instead.
        View t = mTitles.get(Math.min(index, mTitles.size() - 1));
        if (mMode == MODE_EXACTLY) {
            return (t.getLeft() + t.getRight()) / 2f + (left ? -mLineWidth : mLineWidth) / 2;
        }
        return left ? t.getLeft() : t.getRight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitles == null || mTitles.isEmpty()) return;
        float l0 = edge(mPosition, true), r0 = edge(mPosition, false);
        float left = l0 + (edge(mPosition + 1, true) - l0) * mStart.getInterpolation(mOffset);
        float right = r0 + (edge(mPosition + 1, false) - r0) * mEnd.getInterpolation(mOffset);
        mRect.set(left, getHeight() - mLineHeight, right, getHeight());
        canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint);
    }
}
