/*
 * Draws a grid map of floor cells and a robot marker into an off-screen bitmap, and lets the user
 * drag and pinch-zoom the image view that shows it. Callers pass cells to addPointMap, which
 * merges them into the stored sets, indexes floor cells by column and by row, recomputes bounds,
 * cell size and the centring translation, and then queues drawRunnable on a pool thread. That task
 * paints the floor cells, their 1-pixel outline and the robot into a new bitmap, then posts a
 * message so the handler installs it on the view's looper thread. The caller thread, the pool
 * thread and the handler share map state under the lock on the class object, and cleanMap resets
 * everything under the same lock.
 */
package com.lorvirex.aiot.solista.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorvirex.aiot.solista.bean.CoordinateBean;
import com.lorvirex.aiot.solista.utils.ThreadPool;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CleanMapView2 extends AppCompatImageView implements DrawMap, View.OnTouchListener {

    /**
     * Cells build up across addPointMap calls; duplicates merge only as far as CoordinateBean's
     * equality allows.
     */
    private HashSet<CoordinateBean> wallList = new HashSet<>();
    private HashSet<CoordinateBean> floorList = new HashSet<>();
    /**
     * An x of 0 means there is no robot: drawRobot skips it, and cleanMap sets it.
     */
    private CoordinateBean robotPosition = new CoordinateBean();
    /**
     * These defaults hold until onMeasure reports a non-zero size; calculateDuty divides by width
     * to get the cell size.
     */
    private int width = 1080;
    private int height = 1920;
    private String wallColor = "#FFFFFF";
    private String floorColor = "#939393";

    /**
     * Side of one map cell in pixels, recomputed by calculateDuty from the map span.
     */
    private int pointWidth = 10;
    private final float SCALE_MAX = 6.0f;
    private final float SCALE_MIN = 0.5f;
    private Bitmap drawBitmap;
    private float scale = 1;
    /**
     * 0 means no gesture, 1 a one-finger drag, 2 a two-finger pinch; set in onTouchEvent.
     */
    private int moveType;
    //两点之间的距离
    private float spacing;
    //点击点的坐标
    private float actionX, actionY;
    //移动时相对于点执行时的坐标
    private float translationX, translationY;
    //key 为X，Value为Y
    private Map<Integer, Set<Integer>> xMap = new HashMap<>();
    //key为Y，Value为X
    private Map<Integer, Set<Integer>> yMap = new HashMap<>();
    /**
     * Built with the looper of the thread that creates the view, so the bitmap swap runs there
     * whatever thread drew it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The draw task's lock, so a bitmap still being drawn is not shown.
                    synchronized (CleanMapView2.class) {
                        CleanMapView2.this.setImageBitmap(drawBitmap);
                    }
                    break;
            }
        }
    };

    /**
     * Used only for the 1-pixel outline strips that drawWallOnly draws in wallColor.
     */
    Paint wallPaint;


    public CleanMapView2(Context context) {
        this(context, null);
    }

    public CleanMapView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CleanMapView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wallPaint = new Paint();
        wallPaint.setColor(Color.parseColor(wallColor));
        wallPaint.setStrokeWidth(1);
        wallPaint.setStrokeJoin(Paint.Join.BEVEL);
        wallPaint.setAntiAlias(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width_set = MeasureSpec.getSize(widthMeasureSpec);
        int height_set = MeasureSpec.getSize(heightMeasureSpec);
        // A zero spec size keeps the previous value instead of shrinking the map to nothing.
        if (width_set != 0) {
            width = width_set;
        }
        if (height_set != 0) {
            height = height_set;
        }
        //地图坐标点占据的格子宽度
        calculateProportionOfPoint(this.width, this.height);
    }

    private boolean isFirst = true;

    /**
     * Bounds of all floor cells added since the last cleanMap; 0 also means "not yet set" in
     * calculateDuty, and drawing subtracts minX and minY so the smallest cell lands at the
     * bitmap's top-left.
     */
    private int minX = 0;
    private int maxX = 0;
    private int minY = 0;
    private int maxY = 0;

    /**
     * Runs on the caller's thread; holding the class lock keeps the draw task and cleanMap from
     * seeing half-updated sets. The new robot position replaces the old one by reference.
     */
    public void addPointMap(HashSet<CoordinateBean> newWalls, HashSet<CoordinateBean> newFloors, CoordinateBean newRobotPosition) {

        synchronized (CleanMapView2.class) {
            wallList.addAll(newWalls);
            floorList.addAll(newFloors);
            robotPosition = newRobotPosition;
            // Only the new floor cells are indexed, but the maps persist, so each column set and
            // row set covers every floor cell added so far.
            for (CoordinateBean floor : newFloors) {
                if (xMap.containsKey(floor.getX())) {
                    xMap.get(floor.getX()).add(floor.getY());
                } else {
                    Set<Integer> set = new HashSet<>();
                    set.add(floor.getY());
                    xMap.put(floor.getX(), set);
                }

                if (yMap.containsKey(floor.getY())) {
                    yMap.get(floor.getY()).add(floor.getX());
                } else {
                    Set<Integer> set = new HashSet<>();
                    set.add(floor.getX());
                    yMap.put(floor.getY(), set);

                }
            }
            isFirst = !isFirst;
            // Bounds are taken over the full accumulated floor set, so earlier batches still
            // count.
            calculateDuty(floorList);
    /*
    绘图
    */
            synchronized (wallColor) {
                // The task also locks the class object, so it starts drawing only after this
                // method returns and releases the lock.
                ThreadPool.getInstance().run(drawRunnable);
            }
        }
    }

    @Override
    public void calculateProportionOfPoint(int width, int height) {

    }

    @Override
    public void drawWall(Canvas canvas, Paint paint) {
        drawWallOnly("#2F4F4F", canvas, paint, wallList);
    }

    @Override
    public void drawPath(Canvas canvas, Paint paint) {

    }

    @Override
    public void drawFloor(Canvas canvas, Paint paint) {
        drawWallOnly(floorColor, canvas, paint, floorList);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (width == 0) {
            return;
        }
    }

    /**
     * Redraws the whole map from scratch each time; the message is sent while the lock is held,
     * and the handler takes the same lock before showing the bitmap.
     */
    Runnable drawRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (CleanMapView2.class) {
                drawBitmap = Bitmap.createBitmap(1080, height, Bitmap.Config.ARGB_8888);
                Canvas drawMapCanvas = new Canvas(drawBitmap);
                Paint paint = new Paint();
                // The bitmap holds only floor cells with their outline, and the robot.
                drawFloor(drawMapCanvas, paint);
                drawRobot(drawMapCanvas, paint, robotPosition);

                mHandler.sendEmptyMessage(1);
            }
        }
    };

    @Override
    public void drawRobbotPosition(Canvas canvas, Paint paint) {

    }

    /**
     * Fills each cell of mList at offset (x - minX, y - minY), then draws 1-pixel wallPaint strips
     * along every side of a floor cell that has no floor neighbour on that side. With pointWidth
     * 10, minX 5 and minY 2, cell (7, 3) fills x 21..31 and y 11..21. The outline comes from xMap
     * and yMap, so it follows the floor cells whatever mList is passed.
     */
    private void drawWallOnly(String wallColor, Canvas canvas, Paint paint, HashSet<CoordinateBean> mList) {
        paint.reset();
        paint.setColor(Color.parseColor(wallColor));
        paint.setStrokeWidth(pointWidth);
        paint.setStrokeJoin(Paint.Join.BEVEL);
        paint.setAntiAlias(true);

        for (CoordinateBean point : mList) {
            canvas.drawRect(new Rect(pointWidth * (point.getX() - minX) + 1, pointWidth * (point.getY() - minY) + 1, pointWidth * (point.getX() - minX + 1) + 1, pointWidth * (point.getY() - minY + 1) + 1), paint);
        }
        // Column pass: a gap at y-1 or y+1 within a column marks a top or bottom boundary, and the
        // strip sits in the pixel row just above or just below the cell's fill.
        for (Integer key : xMap.keySet()) {
            Set<Integer> set = xMap.get(key);
            for (Integer integer : set) {
                if (!set.contains(integer - 1)) {
                    //上边缘
                    canvas.drawRect(new Rect(pointWidth * (key - minX) + 1, pointWidth * (integer - minY), pointWidth * (key - minX + 1) + 1, pointWidth * (integer - minY) + 1), wallPaint);
                }
                if (!set.contains(integer + 1)) {
                    //下边缘
                    canvas.drawRect(new Rect(pointWidth * (key - minX) + 1, pointWidth * (integer - minY + 1) + 1, pointWidth * (key - minX + 1) + 1, pointWidth * (integer - minY + 1) + 2), wallPaint);

                }
            }

        }
        // Row pass: the same test on x-1 and x+1 marks left and right boundaries.
        for (Integer key : yMap.keySet()) {
            Set<Integer> set = yMap.get(key);
            for (Integer integer : set) {
                if (!set.contains(integer - 1)) {
                    //左边缘
                    canvas.drawRect(new Rect(pointWidth * (integer - minX), pointWidth * (key - minY) + 1, pointWidth * (integer - minX) + 1, pointWidth * (key - minY + 1) + 1), wallPaint);
                }
                if (!set.contains(integer + 1)) {
                    //右边缘
                    canvas.drawRect(new Rect(pointWidth * (integer - minX + 1) + 1, pointWidth * (key - minY) + 1, pointWidth * (integer - minX + 1) + 2, pointWidth * (key - minY + 1) + 1), wallPaint);
                }
            }
        }
    }


    /**
     * Draws each cell as a white square, then an inner square in the given colour inset by one
     * pixel, which leaves a 1-pixel white border; coordinates here are not shifted by minX and
     * minY.
     */
    private void drawPoint(String wallColor, Canvas canvas, Paint paint, HashSet<CoordinateBean> mList) {
        paint.reset();
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStrokeWidth(pointWidth);
        paint.setStrokeJoin(Paint.Join.BEVEL);
        paint.setAntiAlias(true);
        for (CoordinateBean point : mList) {
            canvas.drawRect(new Rect(pointWidth * point.getX(), pointWidth * point.getY(), pointWidth * (point.getX() + 1), pointWidth * (point.getY() + 1)), paint);
        }
        paint.reset();
        paint.setColor(Color.parseColor(wallColor));
        paint.setStrokeWidth(pointWidth);
        paint.setStrokeJoin(Paint.Join.BEVEL);
        paint.setAntiAlias(true);
        for (CoordinateBean point : mList) {
            canvas.drawRect(new Rect(pointWidth * point.getX() + 1, pointWidth * point.getY() + 1, pointWidth * (point.getX() + 1) - 1, pointWidth * (point.getY() + 1) - 1), paint);
        }
    }

    /**
     * Joins the points in the set's iteration order, which for a HashSet is not insertion order;
     * the first point starts the path and each later point adds a straight segment.
     */
    private void drawPath(String wallColor, Canvas canvas, Paint paint, HashSet<CoordinateBean> mList) {
        paint.reset();
        paint.setColor(Color.parseColor(wallColor));
        paint.setStrokeWidth(pointWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStrokeJoin(Paint.Join.BEVEL);
        paint.setAntiAlias(true);
        Path path = new Path();
        boolean isFirst = false;
        for (CoordinateBean point : mList) {
            if (!isFirst) {
                path.moveTo(point.getX() * pointWidth, point.getY() * pointWidth);
                isFirst = true;
            } else {
                path.lineTo(point.getX() * pointWidth, point.getY() * pointWidth);
            }
        }
        canvas.drawPath(path, paint);
    }


    /**
     * The circle is centred in the robot's cell with a radius of half a cell; with pointWidth 21
     * the centre sits 10 pixels into the cell, and the radius truncates 10.5 to 10.
     */
    private void drawRobot(Canvas canvas, Paint paint, CoordinateBean point) {
        if (point.getX() == 0) {
            return;
        }
        paint.reset();
        paint.setColor(Color.RED);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.BEVEL);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(pointWidth * (point.getX() - minX) + pointWidth / 2, pointWidth * (point.getY() - minY) + pointWidth / 2, (int) (pointWidth * 0.5), paint);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Returns true for every event so the view keeps getting the rest of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            //多点
            case MotionEvent.ACTION_POINTER_DOWN:
                moveType = 2;
                spacing = getSpacing(event);
                break;
            //单点
            case MotionEvent.ACTION_DOWN:
                moveType = 1;
                // Raw screen coordinates are used because the view itself moves during a drag,
                // which would shift view-local coordinates.
                actionX = event.getRawX();
                actionY = event.getRawY();
                break;
            // Lifting any finger ends the gesture; movement starts again only with a new
            // first-finger down.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                moveType = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (moveType == 1) {
                    translationX += event.getRawX() - actionX;
                    translationY += event.getRawY() - actionY;
                    setTranslationX(translationX);
                    setTranslationY(translationY);
                    actionX = event.getRawX();
                    actionY = event.getRawY();
                } else if (moveType == 2) {
                    float newSpacing = getSpacing(event);
                    // Scale changes by the ratio of finger distances since the last move: going from
                    // 200 to 300 pixels multiplies it by 1.5.
                    scale = scale * newSpacing / spacing;
                    spacing = newSpacing;
                    // Below SCALE_MIN the view is held at SCALE_MIN. Above SCALE_MAX the view
                    // keeps its last applied scale. The stored scale is held the same way, so a
                    // reverse pinch acts at once.
                    if (scale > SCALE_MIN && scale < SCALE_MAX) {
                        setScale(scale);
                    } else if (scale < SCALE_MIN) {
                        scale = SCALE_MIN;
                        setScale(SCALE_MIN);
                    } else {
                        scale = getScaleX();
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Distance between pointers 0 and 1. Called only on a second pointer going down or during a
     * pinch, when at least two pointers exist.
     */
    private float getSpacing(MotionEvent event) {
        //返回两个触摸点之间的距离
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    /**
     * Widens the stored bounds to cover floorList, sizes cells so the larger span plus a 10-cell
     * margin fits the width, and translates the view so the map's middle sits at the screen
     * centre. For width 1080 and spans of 40 by 25 cells, the divisor is 50 and pointWidth is 21.
     */
    private void calculateDuty(HashSet<CoordinateBean> floorList) {
        for (CoordinateBean point : floorList) {
            // Zero means unset, so the first point seeds the minimum; maxX and maxY start at 0 and
            // only grow.
            if (minX == 0) {
                minX = point.getX();
            }
            if (minY == 0) {
                minY = point.getY();
            }

            if (point.getX() < minX) {
                minX = point.getX();
            }
            if (point.getY() < minY) {
                minY = point.getY();
            }
            if (point.getX() > maxX) {
                maxX = point.getX();
            }
            if (point.getY() > maxY) {
                maxY = point.getY();
            }

        }

        int CenterX = (maxX - minX) / 2;
        int CenterY = (maxY - minY) / 2;
        int DStandard = maxX - minX > maxY - minY ? (maxX - minX) : (maxY - minY);
        // Spans under 10 cells fall back to a span of 10 centred at 5.
        if (DStandard < 10) {
            //地图很小时，使用默认的跨度和中心
            DStandard = 10;

            CenterX = 5;
            CenterY = 5;
        }

        DStandard += 10;


        //算出点宽度
        pointWidth = width / DStandard;


        // Reached only when width is smaller than the divisor.
        if (pointWidth == 0) {
            pointWidth = 30;
        }
        //宽度能放得下的点数量
        int WPointCount = width / pointWidth;
        int HPointCount = height / pointWidth;
        // Shifts by the columns between the screen's middle and the map's half-span; with 51
        // columns and CenterX 20 that is 5 cells, or 105 pixels at scale 1.
        translationX = (WPointCount / 2 - CenterX) * pointWidth * scale;
        // height / width is integer division: 1 for 1920 by 1080, and 0 whenever the view is wider
        // than it is tall.
        translationY = height / width * (HPointCount / 2 - CenterY) * pointWidth * scale;
        setTranslationX(translationX);
        setTranslationY(translationY);
        // The stored value leaves out that factor, and onTouchEvent adds drag deltas to it.
        translationY = (HPointCount / 2 - CenterY) * pointWidth * scale;
    }


    /**
     * Empties the map so the next addPointMap computes bounds from scratch.
     */
    public void cleanMap() {
        // The class lock, so the draw task never reads the sets while they are cleared.
        synchronized (CleanMapView2.class) {
            floorList.clear();
            wallList.clear();
            robotPosition.setX(0);
            xMap.clear();
            yMap.clear();
            minX = maxX = minY = maxY = 0;
            drawBitmap = null;
        }
        // The image is cleared after the lock is released, on the calling thread.
        setImageBitmap(null);
        invalidate();

    }
}
