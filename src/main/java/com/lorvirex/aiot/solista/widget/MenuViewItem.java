/*
 * Frame layout that, on a touch-down inside its bounds, samples the background bitmap at the
 * touched point; every path returns false, so it never consumes a touch.
 */
package com.lorvirex.aiot.solista.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MenuViewItem extends FrameLayout {

    /**
     * Width and height stay -1 until the first touch-down caches the view size and background
     * bitmap; later touches reuse these cached values even if the view is resized.
     */
    private int height = -1;
    private int width = -1;
    private Bitmap bitmap;

    public MenuViewItem(@NonNull Context context) {
        super(context);
    }

    public MenuViewItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuViewItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        int alpha;
        Log.i("Jim6","---------111");
        switch (action)  {
            case MotionEvent.ACTION_DOWN:
                int x = (int) event.getX();
                int y = (int) event.getY();
                if(width == -1 || height == -1){
                    Drawable drawable = this.getBackground();
                    // The background must be non-null and its current drawable a BitmapDrawable,
                    // or this step throws.
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable.getCurrent();
                    bitmap = bitmapDrawable.getBitmap();
                    width = this.getWidth();
                    height = this.getHeight();
                }
                // The coordinates are checked against the view's size, then scaled to the bitmap,
                // which the background stretches over the view.
                if(bitmap != null && x >=0 && y>=0 && x < width && y< height){
                    // Scales view coordinates to bitmap pixels; for example, with view width 200,
                    // bitmap width 100 and x 150, this samples pixel column 75.
                    alpha = bitmap.getPixel(x * bitmap.getWidth() / width, y * bitmap.getHeight() / height);
                    if(alpha == 0 ) {
                        return false;
                    }
                    return false;
                }
            // A touch-down outside the bounds, or with no bitmap, falls through to here and then
            // returns false below.
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;
             default:
                 break;
           }
        return false;
    }
}
