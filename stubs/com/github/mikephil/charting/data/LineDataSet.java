// Stand-in for MPAndroidChart's LineDataSet: a labelled list of points drawn as one plain line.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {

    private List<Entry> mValues;
    private int mColor = Color.CYAN;

    public LineDataSet(List<Entry> values, String label) {
        mValues = values; // the label names the line in a legend, which the stand-in does not draw
    }

    public void setValues(List<Entry> values) {
        mValues = values;
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return mValues.get(index);
    }

    // The stand-in draws plain lines only: no point circles and no value labels to turn off.
    public void setCircleRadius(float radius) {
    }

    public void setDrawCircles(boolean enabled) {
    }

    public void setDrawValues(boolean enabled) {
    }
}
