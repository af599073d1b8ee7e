/*
 * Renders a robot cleaning map (wall cells, floor cells and the robot's position) on a transparent
 * surface, with one-finger panning and two-finger pinch zoom. addPointMap merges cells and widens
 * the minimum bounds used to place them. surfaceChanged sizes the cells, surfaceCreated starts a
 * LoopThread that repaints through onDrawView about every 10 ms, and surfaceDestroyed stops that
 * thread and waits for it. Touch handling on the UI thread writes the pan offset and scale that
 * the loop thread reads on each frame, while cell data is guarded by the instance lock.
 */
package com.lorvirex.aiot.solista.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.lorvirex.aiot.solista.bean.CoordinateBean;

import java.util.HashSet;

/**
 * 清扫地图
 */
public class CleanMapSurfaceView extends SurfaceView implements DrawMap, View.OnTouchListener, SurfaceHolder.Callback {

    /**
     * Live pan offset while one finger drags: the committed offset in lessX/lessY plus the
     * finger's travel from startFocusX/startFocusY.
     */
    private float curX, curY;
    /**
     * Pan offset committed at the last ACTION_UP; it is the base for the next drag and is drawn
     * instead of curX/curY while canMove is false.
     */
    private float lessX, lessY;
    private float startFocusX, startFocusY;
    /**
     * Fingers currently down as counted by onTouchEvent: 1 selects panning, 2 selects pinch zoom.
     */
    private int pointNum;
    /**
     * Finger spread at the previous pinch event; each ACTION_MOVE compares the new spread with it
     * and then overwrites it.
     */
    private double oldDist;
    private double moveDist;
    /**
     * Divisor for the surface height in calculateProportionOfPoint.
     */
    private final int maxWidthPoint = 255;
    private int width;
    private int height;
    /**
     * Stroke width and robot-radius base, set in calculateProportionOfPoint; it stays 0 until the
     * first surfaceChanged.
     */
    private int pointWidth;
    /**
     * Canvas held by the loop thread between lockCanvas and unlockCanvasAndPost.
     */
    Canvas mCanvas;
    /**
     * Cells accumulate across addPointMap calls; the loop thread reads them only inside
     * synchronized onDrawView.
     */
    private HashSet<CoordinateBean> wallList = new HashSet<>();
    private HashSet<CoordinateBean> floorList = new HashSet<>();
    private CoordinateBean robotPosition = new CoordinateBean();

    /**
     * Zoom limits are exclusive: a pinch step is applied only if the resulting scale lies strictly
     * between them, and a step that would cross a limit is dropped rather than clamped.
     */
    private final float SCALE_MAX = 4.0f;
    private final float SCALE_MIN = 1.0f;
    private float curScale = 1.0f;
    /**
     * False during a pinch and for 900 ms after a finger lifts; while false, one-finger moves do
     * not pan and the committed offset is drawn.
     */
    private boolean canMove = true;
    /**
     * Created in the constructor, so it posts to the constructing thread's looper; it runs the
     * delayed canMove reset.
     */
    private Handler mHandler = new Handler();

    LoopThread thread;

    public CleanMapSurfaceView(Context context) {
        super(context, null);
        init();
    }

    public CleanMapSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CleanMapSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init();
    }

    /**
     * Registers the surface callbacks and makes the surface translucent and on top, so pixels
     * cleared in onDrawView show what lies beneath; the thread is created here but started only in
     * surfaceCreated.
     */
    private void init() {

        SurfaceHolder holder = getHolder();
        holder.addCallback(this);

        setZOrderOnTop(true);
        holder.setFormat(PixelFormat.TRANSLUCENT);

        thread = new LoopThread(holder, getContext());
    }

    /**
     * 外部添加真实点地图
     *
     * @param wallSet   wall
     * @param floorSet  floor
     * @param robotPosition robot position
     */
    public synchronized void addPointMap(HashSet<CoordinateBean> wallSet, HashSet<CoordinateBean> floorSet, CoordinateBean robotPosition) {
        // Cells are merged into the existing sets, never replaced; the robot position is replaced.
        // Synchronized with onDrawView, so the loop thread never reads the sets while they grow.
        this.wallList.addAll(wallSet);
        this.floorList.addAll(floorSet);
        this.robotPosition = robotPosition;
        // Bounds come from wall cells only, so floor cells never move minX/minY.
        calculateDuty();
        invalidate();
    }

    /**
     * 计算点大小
     *
     * @param width  width
     * @param height height
     */
    @Override
    public void calculateProportionOfPoint(int width, int height) {
        // Integer division plus one: a height of 1080 gives 1080 / 255 = 4, then 5; a height under
        // 255 still yields 1.
        pointWidth = (height / maxWidthPoint);
        pointWidth += 1;

        // Cell spacing is fixed at 15 px whatever the surface size; the tile offsets in
        // drawWallOnly are literal values that fit a 15 px cell.
        distance = 15;
        Log.i("Jim1", "点大小:" + pointWidth);

    }


    /**
     * 画墙
     *
     * @param canvas canvas
     * @param paint  paint
     */
    @Override
    public void drawWall(Canvas canvas, Paint paint) {
        drawWallOnly("#2F4F4F", canvas, paint, wallList);


    }

    /**
     * 画地板
     *
     * @param canvas canvas
     * @param paint  paint
     */
    @Override
    public void drawFloor(Canvas canvas, Paint paint) {
        drawWallOnly("#75CEC5", canvas, paint, floorList);
    }

    /**
     * 画路径
     *
     * @param canvas canvas
     * @param paint  paint
     */
    @Override
    public void drawPath(Canvas canvas, Paint paint) {

    }


    /**
     * 画机器人位置
     *
     * @param canvas canvas
     * @param paint  paint
     */
    @Override
    public void drawRobbotPosition(Canvas canvas, Paint paint) {

    }

    protected synchronized void onDrawView(Canvas canvas, Paint paint) {
        // With no cells it returns before clearing, so nothing is drawn onto the locked canvas.
        if (wallList.size() == 0 && floorList.size() == 0) return;
        canvas.save();
        // Clears the previous frame to fully transparent before redrawing.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // Zooms about the surface centre; width and height come from surfaceChanged.
        canvas.scale(curScale, curScale, width / 2, height / 2);

        // During a pinch the committed offset is used, so finger travel while zooming does not pan
        // the map.
        if (canMove) {
            canvas.translate(curX, curY);
        } else {
            canvas.translate(lessX, lessY);
        }

        // Walls first, floor over them, robot last so it stays on top.
        drawWall(canvas, paint);
        drawFloor(canvas, paint);
        drawRobot(canvas, paint, robotPosition);

    }


    /**
     * 画 边
     *
     * @param color  color
     * @param canvas canvas
     * @param paint  paint
     * @param data   data
     */
    private void drawWallOnly(String color, Canvas canvas, Paint paint, HashSet<CoordinateBean> data) {

        // First pass fills each whole cell white; the second pass paints four coloured 6 px tiles
        // inside it, leaving white 1 px lines at 0, 7 and 14 that read as a grid.
        paint.reset();
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setStrokeWidth(pointWidth);
        for (CoordinateBean cBean : data) {
            // yu*(y-minY) equals -(y-minY), as in the second pass, except when y is below minY (a
            // floor cell above the wall bounds); there yu is 0 and no shift is applied.
            int yu = cBean.getY() > minY ? -1 : 0;
            // Each cell steps distance-1 px, so neighbours overlap by 1 px: with minX=100 and
            // distance 15, x=100 starts at 1500-900=600 and x=101 starts at 1515-900-1=614.
            int startX = cBean.getX() * distance - 900 - (cBean.getX() - minX);
            int startY = cBean.getY() * distance - 900 + yu * (cBean.getY() - minY);
            int stopX = cBean.getX() * distance + distance - 900 - (cBean.getX() - minX);
            int stopY = cBean.getY() * distance + distance - 900 + yu * (cBean.getY() - minY);
            Rect rect = new Rect(startX, startY, stopX, stopY);
            canvas.drawRect(rect, paint);
        }

        paint.reset();
        paint.setColor(Color.parseColor(color));
        paint.setStrokeWidth(pointWidth);
        for (CoordinateBean cBean : data) {
            //左上
            int startX = cBean.getX() * distance + 1 - 900 - (cBean.getX() - minX);
            int startY = cBean.getY() * distance + 1 - 900 - (cBean.getY() - minY);
            int stopX = cBean.getX() * distance + 7 - 900 - (cBean.getX() - minX);
            int stopY = cBean.getY() * distance + 7 - 900 - (cBean.getY() - minY);
            Rect rect = new Rect(startX, startY, stopX, stopY);
            canvas.drawRect(rect, paint);

            //右上
            startX = cBean.getX() * distance + 8 - 900 - (cBean.getX() - minX);
            ;
            startY = cBean.getY() * distance + 1 - 900 - (cBean.getY() - minY);
            ;
            stopX = cBean.getX() * distance + 14 - 900 - (cBean.getX() - minX);
            ;
            // 6 + 1 gives the same bottom edge (7) as the top-left tile.
            stopY = cBean.getY() * distance + 6 + 1 - 900 - (cBean.getY() - minY);
            ;
            rect = new Rect(startX, startY, stopX, stopY);
            canvas.drawRect(rect, paint);

            //左下
            startX = cBean.getX() * distance + 1 - 900 - (cBean.getX() - minX);
            ;
            startY = cBean.getY() * distance + 8 - 900 - (cBean.getY() - minY);
            ;
            stopX = cBean.getX() * distance + 7 - 900 - (cBean.getX() - minX);
            ;
            stopY = cBean.getY() * distance + 14 - 900 - (cBean.getY() - minY);
            ;
            rect = new Rect(startX, startY, stopX, stopY);
            canvas.drawRect(rect, paint);

            //右下
            startX = cBean.getX() * distance + 8 - 900 - (cBean.getX() - minX);
            ;
            startY = cBean.getY() * distance + 8 - 900 - (cBean.getY() - minY);
            ;
            stopX = cBean.getX() * distance + 14 - 900 - (cBean.getX() - minX);
            ;
            stopY = cBean.getY() * distance + 14 - 900 - (cBean.getY() - minY);
            ;
            rect = new Rect(startX, startY, stopX, stopY);
            canvas.drawRect(rect, paint);


        }

    }


    /**
     * 画 点 内部 空心处理
     *
     * @param color  color
     * @param canvas canvas
     * @param paint  paint
     * @param data   data
     */
    private void drawPoint(String color, Canvas canvas, Paint paint, HashSet<CoordinateBean> data) {
        // Cells here sit on a pointWidth grid with no offset: each cell is a white square with a
        // coloured square inset 1 px on each side, leaving a white border; with pointWidth 5 and
        // x=2, white spans 10..15 and colour spans 11..14.
        paint.reset();
        paint.setColor(Color.parseColor("#" + "FFFFFF"));
        paint.setStrokeWidth(pointWidth);
        paint.setStrokeJoin(Paint.Join.BEVEL);
        paint.setAntiAlias(true);
        for (CoordinateBean cBean : data) {
            int startX = cBean.getX() * pointWidth;
            int startY = cBean.getY() * pointWidth;
            int stopX = cBean.getX() * pointWidth + pointWidth;
            int stopY = cBean.getY() * pointWidth + pointWidth;
            Rect rect = new Rect(startX, startY, stopX, stopY);
            canvas.drawRect(rect, paint);
        }

        paint.reset();
        paint.setColor(Color.parseColor(color));
        paint.setStrokeWidth(pointWidth);
        paint.setStrokeJoin(Paint.Join.BEVEL);
        paint.setAntiAlias(true);
        for (CoordinateBean cBean : data) {
            int startX = cBean.getX() * pointWidth + 1;
            int startY = cBean.getY() * pointWidth + 1;
            int stopX = cBean.getX() * pointWidth + pointWidth - 1;
            int stopY = cBean.getY() * pointWidth + pointWidth - 1;
            Rect rect = new Rect(startX, startY, stopX, stopY);
            canvas.drawRect(rect, paint);
        }

    }

    /**
     * 画路径
     *
     * @param color  color
     * @param canvas canvas
     * @param paint  paint
     * @param data   data
     */
    private void drawPath(String color, Canvas canvas, Paint paint, HashSet<CoordinateBean> data) {
        // Joins the cells into one polyline in the set's iteration order, scaled by pointWidth.
        paint.reset();
        paint.setColor(Color.parseColor(color));
        paint.setStrokeWidth(pointWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStrokeJoin(Paint.Join.BEVEL);
        paint.setAntiAlias(true);

        int index = 0;
        Path path = new Path();
        for (CoordinateBean cb : data) {
            // index is only a first-cell flag: the first cell begins the path and each later one
            // adds a line from the previous point.
            if (index == 0) {
                //第一个
                path.moveTo(cb.getX() * pointWidth, cb.getY() * pointWidth);
                index++;
            } else {
                path.lineTo(cb.getX() * pointWidth, cb.getY() * pointWidth);
            }
        }
        canvas.drawPath(path, paint);
    }

    /**
     * 画机器人位置
     *
     * @param canvas         canvas
     * @param paint          paint
     * @param point          robot position
     */
    private void drawRobot(Canvas canvas, Paint paint, CoordinateBean point) {
        // Positions whose X is 0 are not drawn.
        if (point.getX() == 0) return;
        paint.reset();
        paint.setColor(Color.RED);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.BEVEL);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // Uses the same placement as the cells plus half a cell (15/2 = 7), so the dot is centred
        // on its cell; its radius is 0.7*pointWidth truncated, e.g. 5 gives 3.
        int X = point.getX() * distance + distance / 2 - 900 - (point.getX() - minX);
        int Y = point.getY() * distance + distance / 2 - 900 - (point.getY() - minY);
        canvas.drawCircle(X, Y, (int) (pointWidth * 0.7), paint);
    }


    /**
     * 触摸事件
     *
     * @param event event
     * @return true
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking out the pointer index lets POINTER_DOWN and POINTER_UP match for any finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                pointNum = 1;
                startFocusX = event.getX();
                startFocusY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The spread when the second finger lands becomes the baseline; spacing returns 0
                // unless exactly two pointers are down.
                oldDist = spacing(event);
                pointNum++;
                break;
            case MotionEvent.ACTION_MOVE:

                if (pointNum == 1) {
                    if (canMove) {
                        // Equivalent to lessX plus the finger's travel: lessX 50, start 200, now
                        // 230 gives 80.
                        curX = lessX - (startFocusX - event.getX());
                        curY = lessY - (startFocusY - event.getY());
                        Log.i("Jim11", curX + "---" + curY);
                    }
                } else if (pointNum == 2) {
                    canMove = false;
                    moveDist = spacing(event);
                    // The growth is the change in finger spread since the last event as a fraction
                    // of the view width, added to the view's own scale (normally 1): a width of
                    // 1000 and a spread 100 px wider than at the last event gives 1.1.
                    double newScaleDist = (moveDist - oldDist) / getWidth();
                    oldDist = moveDist;
                    // Adds the step to the View's own scale property (set by setScale), then
                    // multiplies it into curScale below.
                    float newScale = (float) (getScaleX() + newScaleDist);
                    if (newScale * curScale > SCALE_MIN && newScale * curScale < SCALE_MAX) {
                        Log.i("Jim11", curScale + "");
                        curScale = newScale * curScale;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Panning stays off for 900 ms after a finger lifts, even with one finger left.
                pointNum--;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        canMove = true;
                    }
                }, 900);
                break;
            case MotionEvent.ACTION_UP:
                pointNum = 0;
                // Commits the last pan offset, so finger travel during a pinch is not added.
                lessX = curX;
                lessY = curY;
                // Clears the drag anchor; the next ACTION_DOWN sets a new one.
                startFocusX = 0;
                startFocusY = 0;
                canMove = true;
                break;
            default:

                break;
        }
        // Returning true keeps this view receiving the rest of each gesture.
        return true;
    }

    /**
     * 计算两个手指间的距离
     *
     * @param event event
     * @return 距离
     */
    private double spacing(MotionEvent event) {
        // Euclidean distance between the first two pointers: offsets 3 and 4 give 5.
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return Math.sqrt(x * x + y * y);
        } else {
            return 0;
        }
    }

    public void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    /**
     * Moves the View's pivot by (vX, vY); each branch handles one region outside the view and sets
     * the overshooting coordinates to the nearest edge.
     */
    private void setSelfPivot(float vX, float vY) {
        float pivotX = getPivotX() + vX;
        float pivotY = getPivotY() + vY;
        if (pivotX < 0 && pivotY < 0) {
            pivotX = 0;
            pivotY = 0;
        } else if (pivotX > 0 && pivotY < 0) {
            if (pivotX > getWidth()) {
                pivotX = getWidth();
                pivotY = 0;
            } else {
                pivotY = 0;
            }
        } else if (pivotX < 0 && pivotY > 0) {
            if (pivotY > getHeight()) {
                pivotX = 0;
                pivotY = getHeight();
            } else {
                pivotX = 0;
            }
        } else {
            if (pivotX > getWidth()) {
                pivotX = getWidth();
            }
            if (pivotY > getHeight()) {
                pivotY = getHeight();
            }
        }
        setPivot(pivotX, pivotY);
    }

    public void setPivot(float x, float y) {
        setPivotX(x);
        setPivotY(y);
    }


    /**
     * 每个点的间距
     */
    private int distance = 0;

    /**
     * A minimum of 0 counts as unset and is seeded from the next wall cell; the bounds never
     * shrink back, since minimums only fall and maximums only rise across calls.
     */
    private void calculateDuty() {
        for (CoordinateBean cb : this.wallList) {
            if (minX == 0)
                minX = cb.getX();
            if (minY == 0)
                minY = cb.getY();
            if (cb.getX() < minX) {
                minX = cb.getX();
            }

            if (cb.getY() < minY) {
                minY = cb.getY();
            }

            if (cb.getX() > maxX) {
                maxX = cb.getX();
            }

            if (cb.getY() > maxY) {
                maxY = cb.getY();
            }
        }
    }


    /**
     * minX and minY set the per-cell offset used in drawWallOnly and drawRobot.
     */
    private int minX = 0;
    private int maxX = 0;
    private int minY = 0;
    private int maxY = 0;

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.i("Jim11", "运行了surfaceCreated");
        // a thread can only be started once; recreate it when the surface comes back
        if (thread.getState() != Thread.State.NEW) {
            thread = new LoopThread(holder, getContext());
        }
        // The flag must be set before start, or run's loop would exit at once.
        thread.isRunning = true;
        thread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.i("Jim11", "surfaceChanged" + width + "---" + height);
        // Stored for the zoom pivot in onDrawView; cell size is recomputed for the new height.
        this.width = width;
        this.height = height;
        calculateProportionOfPoint(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.i("Jim11", "surfaceDestroyed");
        // The volatile flag ends the loop after the current frame, and join waits for it, so no
        // canvas is locked after the surface is gone.
        thread.isRunning = false;
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Reports the event as not consumed; touches are handled in onTouchEvent.
        return false;
    }

    /**
     * Draws through the outer onDrawView and the shared mCanvas field; its single Paint is reused
     * and reset by each draw method.
     */
    class LoopThread extends Thread {
        volatile boolean isRunning;
        SurfaceHolder surfaceHolder;
        Paint paint;
        Context context;

        public LoopThread(SurfaceHolder surfaceHolder, Context context) {
            this.surfaceHolder = surfaceHolder;
            this.context = context;
            isRunning = false;
            paint = new Paint();
        }

        @Override
        public void run() {
            while (isRunning) {
                try {
                    // lockCanvas can return null while the surface is unavailable, so the finally
                    // block posts only a non-null canvas.
                    mCanvas = surfaceHolder.lockCanvas();
                    onDrawView(mCanvas, paint);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (mCanvas != null) {
                        surfaceHolder.unlockCanvasAndPost(mCanvas);
                    }
                    try {
                        // Pauses 10 ms between frames, so frames come at most about 100 per
                        // second, fewer when drawing takes time.
                        Thread.sleep(10);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
