/*
 * Declares a map renderer: separate floor, wall, path and robot-position drawing onto a Canvas,
 * plus scaling of points to the screen size.
 */
package com.lorvirex.aiot.solista.widget;

import android.graphics.Canvas;
import android.graphics.Paint;

public interface DrawMap {
    void drawFloor(Canvas canvas, Paint paint);

    void drawWall(Canvas canvas, Paint paint);

    void drawPath(Canvas canvas, Paint paint);

    void drawRobbotPosition(Canvas canvas, Paint paint);

    void calculateProportionOfPoint(int screenWidth, int screenHeight);
 }
