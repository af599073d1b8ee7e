// Stand-in for MPAndroidChart's YAxis: label count, label position and an optional fixed minimum.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private int mLabelCount = 6;
    private Float mMin;

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public YAxisLabelPosition getPosition() {
        return mPosition;
    }

    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setAxisMinValue(float min) {
        mMin = min;
    }

    public void setStartAtZero(boolean startAtZero) {
        mMin = startAtZero ? Float.valueOf(0f) : null;
    }

    /** The fixed minimum, or null to fit the data. */
    public Float getAxisMin() {
        return mMin;
    }
}
