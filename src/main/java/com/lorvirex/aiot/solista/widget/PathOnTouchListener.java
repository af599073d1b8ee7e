package com.lorvirex.aiot.solista.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for a shaped button. The path is a polygon of points in the view's own pixels. A
 * press inside it calls onTouchDown and takes the gesture; its release or cancel calls onTouchUp.
 * A press outside is left to the view.
 */
public abstract class PathOnTouchListener implements View.OnTouchListener {

    private float[][] mPath;
    private boolean isDown;

    public PathOnTouchListener(float[][] path) {
        mPath = path;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isDown = contains(event.getX(), event.getY());
                if (isDown) {
                    v.setPressed(true);
                    onTouchDown();
                }
                return isDown;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isDown) {
                    return false;
                }
                isDown = false;
                v.setPressed(false);
                onTouchUp();
                return true;
            default:
                return isDown;
        }
    }

    /**
     * Even-odd test: a point is inside when a ray to its right crosses the edges an odd number of
     * times.
     */
    private boolean contains(float x, float y) {
        boolean in = false;
        for (int i = 0, j = mPath.length - 1; i < mPath.length; j = i++) {
            float[] a = mPath[i];
            float[] b = mPath[j];
            if ((a[1] > y) != (b[1] > y) && x < (b[0] - a[0]) * (y - a[1]) / (b[1] - a[1]) + a[0]) {
                in = !in;
            }
        }
        return in;
    }

    protected abstract void onTouchDown();

    protected abstract void onTouchUp();
}
