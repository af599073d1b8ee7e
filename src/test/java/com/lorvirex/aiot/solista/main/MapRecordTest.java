package com.lorvirex.aiot.solista.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.TestSupport;
import com.lorvirex.aiot.solista.utils.ThreadPool;
import com.lorvirex.aiot.solista.widget.CleanMapView2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.stub.DeviceSide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HexFormat;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live map, the clean records, one record's map, and the rules they read map bytes and records by.
 * A phone-sized screen, so the map view is as wide as the 1080-pixel bitmap it draws into.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MapRecordTest {
    /** The 13-byte header the robot puts before live map bytes. */
    private static final String HEADER = "0102030405060708090A0B0C0D";

    private String devId;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.signIn();
    }

    // ---- jobs ----

    @Test
    public void liveMapShowsStoredAndLiveBytesAndFollowsTheRobot() throws Exception {
        devId = DeviceSide.addDevice("86", TestSupport.PHONE, "Robot", Constant.D400_PID);
        DeviceSide.reportDps(devId, "{\"14\":125,\"107\":9}");
        DeviceSide.finishClean(devId, 45, 32, "0A1402", "0B1402");
        MapActivity map = openMap();
        CleanMapView2 view = map.findViewById(R.id.clean_map_view);
        ImageView gif = map.findViewById(R.id.iv_gif);
        assertEquals("12.5", text(map, R.id.tv_clean_num));
        assertEquals("9", text(map, R.id.tv_time_num));
        assertTrue(((AnimationDrawable) gif.getDrawable()).isRunning());
        assertEquals("##", grid(view));

        live("0C1400"); // the robot one cell further right
        assertEquals("###", grid(view));
        DeviceSide.reportDps(devId, "{\"14\":300,\"107\":20}");
        ShadowLooper.idleMainLooper();
        assertEquals("30.0", text(map, R.id.tv_clean_num));
        assertEquals("20", text(map, R.id.tv_time_num));

        for (String mode : new String[]{"clean_spot", "clean_random", "clean_wall", "find_sta"}) {
            live("141402");
            DeviceSide.reportDps(devId, "{\"102\":\"" + mode + "\"}");
            drain();
            assertEquals(mode, "", grid(view));
            assertEquals(View.VISIBLE, gif.getVisibility());
        }
        DeviceSide.reportDps(devId, "{\"102\":\"clean_auto\"}");
        live("0A1402"); // only the new cell: the cleared cells and their outlines stay away
        assertEquals(View.GONE, gif.getVisibility());
        assertEquals("#", grid(view));
        assertEquals(new Rect(0, 0, view.getWidth() / 20 + 2, view.getWidth() / 20 + 2), drawn(view));

        float x = view.getTranslationX(), y = view.getTranslationY();
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, MotionEvent.ACTION_MOVE, 60, 130);
        assertEquals(x - 40, view.getTranslationX(), 0.01);
        assertEquals(y + 30, view.getTranslationY(), 0.01);
        touch(view, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 100, 300, 100);
        touch(view, MotionEvent.ACTION_MOVE, 100, 100, 400, 100);
        assertEquals(1.5f, view.getScaleX(), 0.01);

        DeviceSide.reportDps(devId, "{\"17\":1}");
        ShadowLooper.idleMainLooper();
        assertTrue(map.isFinishing());
    }

    /** Two fingers scale the map by their spread over the spread they started at, however many moves it takes. */
    @Test
    public void pinchScalesByTheFingersSpread() throws Exception {
        devId = DeviceSide.addDevice("86", TestSupport.PHONE, "Robot", Constant.D400_PID);
        CleanMapView2 view = openMap().findViewById(R.id.clean_map_view);
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 100, 300, 100);
        touch(view, MotionEvent.ACTION_MOVE, 100, 100, 400, 100);
        touch(view, MotionEvent.ACTION_MOVE, 100, 100, 500, 100);
        assertEquals(2f, view.getScaleX(), 0.01);
    }

    @Test
    public void cleanRecordsListPageRefreshAndDelete() throws Exception {
        devId = DeviceSide.addDevice("86", TestSupport.PHONE, "Robot", Constant.D900_PID);
        for (int i = 1; i <= 31; i++) DeviceSide.finishClean(devId, 40 + i, 20 + i, "0A1402");
        JYDeviceDetailActivity device = openDevice();
        device.findViewById(R.id.layout_more).performClick();
        DeviceInfoActivity info = follow(device, DeviceInfoActivity.class);
        info.findViewById(R.id.layout_clean_record).performClick();
        CleanRecordActivity records = follow(info, CleanRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        assertEquals(30, list.getAdapter().getItemCount());
        assertTrue(text(row(list, 0), R.id.tv_clean_date).matches("\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("51m²", text(row(list, 0), R.id.tv_clean_area));
        assertEquals("71min ID:31", text(row(list, 0), R.id.tv_clean_time));

        row(list, 29);
        pull(records, -400); // up at the list's end: the next page
        assertEquals(31, list.getAdapter().getItemCount());
        DeviceSide.finishClean(devId, 5, 6, "0A1402");
        row(list, 0);
        pull(records, 400); // down at the list's top: from the first page again
        assertEquals(30, list.getAdapter().getItemCount());
        assertEquals("5min ID:32", text(row(list, 0), R.id.tv_clean_time));

        row(list, 1).performLongClick();
        confirm();
        assertEquals(30, list.getAdapter().getItemCount());
        assertEquals("70min ID:30", text(row(list, 1), R.id.tv_clean_time));

        clickRight(records);
        confirm();
        assertEquals(1, shown(list)); // the one record that was not loaded
        clickRight(records);
        confirm();
        assertEquals(0, shown(list));
    }

    /** A failed delete or refresh shows the cloud's message; a failed refresh leaves no stale rows to press. */
    @Test
    public void cleanRecordErrorsShowTheirToast() throws Exception {
        CleanRecordActivity records = oneRecord();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        View row = row(list, 0);
        TuyaHomeSdk.newDeviceInstance(devId).removeDevice(new FailOnError()); // from another phone
        ShadowLooper.idleMainLooper();
        row.performLongClick();
        confirm();
        assertEquals("no such device", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        pull(records, 400);
        assertEquals("no such device", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shown(list));
    }

    /** Holding a record asks to delete it; letting go does not open its map as well. */
    @Test
    public void holdingARecordOnlyAsksToDelete() throws Exception {
        CleanRecordActivity records = oneRecord();
        View row = row(records.findViewById(R.id.recyclerView), 0);
        TestSupport.hold(row);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(records).getNextStartedActivity());
    }

    /** A refresh empties the rows at once, so a row tapped before the cloud answers opens nothing. */
    @Test
    public void rowTappedWhileRefreshingOpensNothing() throws Exception {
        CleanRecordActivity records = oneRecord();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        View row = row(list, 0);
        ((RefreshLayout) records.findViewById(R.id.refreshLayout)).autoRefresh(); // as after a delete
        row.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(records).getNextStartedActivity());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void recordMapShowsThatCleansMapAndFigures() throws Exception {
        devId = DeviceSide.addDevice("86", TestSupport.PHONE, "Robot", Constant.D900_PID);
        DeviceSide.finishClean(devId, 45, 32, "0A1402", "0B1302");
        DeviceSide.finishClean(devId, 10, 3, "0A1402" + "0B1402" + "0C1402");
        CleanRecordActivity records = Robolectric.buildActivity(CleanRecordActivity.class,
                new Intent().putExtra("devId", devId)).setup().get();
        row(records.findViewById(R.id.recyclerView), 1).performClick();
        MapRecordActivity one = follow(records, MapRecordActivity.class);
        drain();
        assertEquals("32", text(one, R.id.tv_clean_num));
        assertEquals("45", text(one, R.id.tv_time_num));
        assertEquals("#\n.#", grid(one.findViewById(R.id.clean_map_view)));
    }

    // ---- rules ----

    /** Live bytes: the 13-byte header is skipped, and y is flipped (255 - YY), so a larger YY is drawn higher. */
    @Test
    public void liveBytesSkipTheHeaderAndFlipY() throws Exception {
        devId = DeviceSide.addDevice("86", TestSupport.PHONE, "Robot", Constant.D400_PID);
        MapActivity map = openMap();
        live("0A1502" + "0B1402" + "0C1401"); // a wall is not drawn
        assertEquals("#\n.#", grid(map.findViewById(R.id.clean_map_view)));
    }

    /** A record value is date(12) + minutes(3) + area(3) + map id; too short or all zeros is skipped, the rest of the page kept. */
    @Test
    public void recordValuesAreCutAndBadOnesSkipped() throws Exception {
        devId = DeviceSide.addDevice("86", TestSupport.PHONE, "Robot", Constant.D900_PID);
        DeviceSide.addRecord(devId, "2019061717210450320007");
        DeviceSide.addRecord(devId, "0000000000000000000000");
        DeviceSide.addRecord(devId, "201906171721045032");
        DeviceSide.addRecord(devId, "201906180900012015123");
        CleanRecordActivity records = Robolectric.buildActivity(CleanRecordActivity.class,
                new Intent().putExtra("devId", devId)).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("15m²", text(row(list, 0), R.id.tv_clean_area));
        assertEquals("12min ID:123", text(row(list, 0), R.id.tv_clean_time));
        assertEquals("32m²", text(row(list, 1), R.id.tv_clean_area));
        assertEquals("45min ID:7", text(row(list, 1), R.id.tv_clean_time));
    }

    // ---- helpers ----

    /** The clean records of a robot with one finished clean. */
    private CleanRecordActivity oneRecord() {
        devId = DeviceSide.addDevice("86", TestSupport.PHONE, "Robot", Constant.D900_PID);
        DeviceSide.finishClean(devId, 45, 32, "0A1402");
        return Robolectric.buildActivity(CleanRecordActivity.class,
                new Intent().putExtra("devId", devId)).setup().get();
    }

    /** Opens the signed-in user's device from the device list, as a tap on its row does. */
    private static JYDeviceDetailActivity openDevice() {
        JYMainActivity main = Robolectric.buildActivity(JYMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        row(main.findViewById(R.id.recyclerView), 0).performClick();
        return follow(main, JYDeviceDetailActivity.class);
    }

    /** The device screen's map entry. */
    private static MapActivity openMap() throws Exception {
        JYDeviceDetailActivity device = openDevice();
        device.findViewById(R.id.layout_map).performClick();
        MapActivity map = follow(device, MapActivity.class);
        drain();
        return map;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The robot sends map records through the transfer channel, behind the header. */
    private void live(String records) throws Exception {
        DeviceSide.sendTransfer(devId, HexFormat.of().parseHex(HEADER + records));
        drain();
    }

    /** Lets the map view's drawing thread finish and shows what it drew. */
    private static void drain() throws InterruptedException {
        for (int i = 0; i < 2; i++) {
            ShadowLooper.idleMainLooper();
            CountDownLatch done = new CountDownLatch(1);
            ThreadPool.getInstance().run(done::countDown);
            assertTrue(done.await(10, TimeUnit.SECONDS));
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * The shown map as rows of cells, top row first: '#' drawn, '.' not. A map under 10 cells
     * across has cells of a twentieth of the view's width, from the smallest x and y at (1, 1).
     */
    private static String grid(CleanMapView2 view) {
        Bitmap bitmap = view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
        if (bitmap == null) return "";
        int cell = view.getWidth() / 20;
        StringBuilder out = new StringBuilder();
        for (int y = 1 + cell / 2; y < bitmap.getHeight(); y += cell) {
            StringBuilder line = new StringBuilder();
            for (int x = 1 + cell / 2; x < bitmap.getWidth(); x += cell) line.append(bitmap.getPixel(x, y) != 0 ? '#' : '.');
            out.append(line.toString().replaceAll("\\.+$", "")).append('\n');
        }
        return out.toString().replaceAll("\n+$", "");
    }

    /** The bounds of the drawn pixels of the shown map. */
    private static Rect drawn(CleanMapView2 view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Rect r = new Rect(w, h, 0, 0);
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] != 0) r.union(i % w, i / w, i % w + 1, i / w + 1);
        }
        return r;
    }

    private static void touch(View view, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, n, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** A finger drag on the list's refresh layout: down (dy > 0) refreshes, up loads the next page. */
    private static void pull(Activity activity, float dy) {
        View layout = activity.findViewById(R.id.refreshLayout);
        touch(layout, MotionEvent.ACTION_DOWN, 100, 500);
        touch(layout, MotionEvent.ACTION_MOVE, 100, 500 + dy / 2);
        touch(layout, MotionEvent.ACTION_MOVE, 100, 500 + dy);
        touch(layout, MotionEvent.ACTION_UP, 100, 500 + dy);
        ShadowLooper.idleMainLooper();
    }

    private static void clickRight(Activity activity) {
        TestSupport.find(activity.findViewById(R.id.titlebar), activity.getString(R.string.clear_all)).performClick();
    }

    /** Taps OK in the dialog that asks, then lets the delete and the refresh answer. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    /** The rows on screen once the next frames are drawn. */
    private static int shown(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getChildCount();
    }

    /** The row at that position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static class FailOnError implements IResultCallback {
        @Override
        public void onError(String code, String error) {
            throw new AssertionError(error);
        }

        @Override
        public void onSuccess() {
        }
    }
}
