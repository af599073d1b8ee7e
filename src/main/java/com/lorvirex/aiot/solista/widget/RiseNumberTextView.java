/*
 * Counting text view behind IRaiseNumber. setInteger or setFloat store the range and pick the
 * display mode, and setDuration sets the time. start() then builds a new ValueAnimator from those
 * fields on each call, and each of its frames rewrites the text.
 */
package com.lorvirex.aiot.solista.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Text that counts from one number to another over the set duration once start() is called.
 * Integers show whole numbers, floats two decimals.
 */
public class RiseNumberTextView extends TextView implements IRaiseNumber {

    private float mFrom;
    private float mTo;
    /**
     * By default a count shows whole numbers and lasts one second.
     */
    private boolean isInt = true;
    private long mDuration = 1000;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setInteger(int from, int to) {
        mFrom = from;
        mTo = to;
        isInt = true;
    }

    @Override
    public void setFloat(float from, float to) {
        mFrom = from;
        mTo = to;
        isInt = false;
    }

    @Override
    public void start() {
        // The fields are read now, so setters called after start affect only the next start; two
        // starts run two animators that both write the text.
        ValueAnimator animator = ValueAnimator.ofFloat(mFrom, mTo);
        animator.setDuration(mDuration);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // The int cast truncates toward zero, so 41.9 shows 41; Locale.US keeps a dot as the
            // decimal mark, so 3.14159 shows 3.14.
            setText(isInt ? String.valueOf((int) value) : String.format(Locale.US, "%.2f", value));
        });
        animator.start();
    }

    @Override
    public void setDuration(long duration) {
        mDuration = duration;
    }
}
