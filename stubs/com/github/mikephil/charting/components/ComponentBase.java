// Stand-in for MPAndroidChart's ComponentBase (legend, description, axes): text size (on/off changes nothing here).
package com.github.mikephil.charting.components;

public class ComponentBase {

    protected float mTextSize = 10f;

    public void setEnabled(boolean enabled) {
    }

    /** In dp. */
    public void setTextSize(float size) {
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }
}
