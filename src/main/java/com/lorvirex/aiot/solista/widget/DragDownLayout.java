package com.lorvirex.aiot.solista.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Hint drawer laid over the screen. It starts hidden; dropDown() slides it in from the top and
 * slideUp() slides it back out. While it shows, a touch on one of the views given to
 * setTouchableIds goes through to that view, and any other touch slides the drawer up.
 */
public class DragDownLayout extends FrameLayout {

    private List<View> mTouchables = new ArrayList<>();
    private int[] mLocation = new int[2];

    public DragDownLayout(@NonNull Context context) {
        this(context, null);
    }

    public DragDownLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragDownLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Invisible rather than gone, so it is laid out and its height is known when it drops.
        setVisibility(INVISIBLE);
    }

    public void setTouchableIds(List<View> views) {
        mTouchables = views;
    }

    public void dropDown() {
        setTranslationY(-getHeight());
        setVisibility(VISIBLE);
        animate().translationY(0).setDuration(300).start();
    }

    public void slideUp() {
        if (getVisibility() != VISIBLE) {
            return;
        }
        animate().translationY(-getHeight()).setDuration(300).withEndAction(() -> setVisibility(INVISIBLE)).start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (View view : mTouchables) {
            view.getLocationOnScreen(mLocation);
            if (ev.getRawX() >= mLocation[0] && ev.getRawX() < mLocation[0] + view.getWidth()
                    && ev.getRawY() >= mLocation[1] && ev.getRawY() < mLocation[1] + view.getHeight()) {
                // Not taken here, so the view beneath receives it.
                return false;
            }
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            slideUp();
        }
        return true;
    }
}
