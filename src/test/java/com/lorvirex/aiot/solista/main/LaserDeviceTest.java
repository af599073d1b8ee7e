/*
 * Robolectric tests for LaserDeviceDetailActivity, opened by an explicit intent carrying id, name
 * and isShare. open signs in, adds a device with the given product id, and collects every dp
 * command the device receives into reports. It then builds the screen, and tearDown destroys it.
 * The tests feed dps and sweeper bytes through DeviceSide and check the figures shown. Taps are
 * checked against the JSON commands they send. The title bar's more menu is checked for its rows
 * and the screen each row opens.
 */
package com.lorvirex.aiot.solista.main;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;


import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.TestSupport;
import com.tuya.smart.stub.DeviceSide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The laser device screen, started by an explicit intent as the host would (nothing in the app
 * starts it), driven through the stand-in's robot.
 */
@RunWith(RobolectricTestRunner.class)
public class LaserDeviceTest {
    /**
     * Kept as a field so tearDown can destroy the screen even when a test fails after open.
     */
    private ActivityController<LaserDeviceDetailActivity> controller;
    /**
     * Each command the device received, in order, so the last element is the latest tap's command.
     */
    private final List<String> reports = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.reset();
        // commandMap is a static Constant field and so persists between tests in one JVM; it is
        // cleared here as well.
        Constant.commandMap.clear();
    }

    @After
    public void tearDown() {
        // Null when a test failed before open.
        if (controller != null) controller.destroy();
    }

    private LaserDeviceDetailActivity open(String pid, boolean isShare) {
        TestSupport.signIn();
        String dev = DeviceSide.addDevice("86", TestSupport.PHONE, "Laser", pid);
        // Registered before the screen is built, so commands the screen sends while opening are
        // recorded too.
        TestSupport.listen(dev, reports::add);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaserDeviceDetailActivity.class)
                .putExtra("id", dev).putExtra("name", "Laser").putExtra("isShare", isShare);
        controller = Robolectric.buildActivity(LaserDeviceDetailActivity.class, intent).setup();
        return controller.get();
    }

    private static void idle(long ms) {
        // Advances the clock by ms and runs every main-looper task due by then, including delayed
        // posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps the title bar's right button; the rows of the menu it opens, or null when none opens. */
    private static RecyclerView more(LaserDeviceDetailActivity l) {
        ((ViewGroup) l.findViewById(R.id.titlebar)).getChildAt(3).performClick();
        // A menu that did not open leaves no popup, or one that is not showing, and null is
        // returned.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (pop == null || !pop.isShowing()) return null;
        RecyclerView rows = pop.getContentView().findViewById(R.id.recyclerView);
        // The rows are measured 500 px wide (height unspecified) and laid out at 500 by 1000, so
        // getChildAt returns row views.
        rows.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), 0);
        rows.layout(0, 0, 500, 1000);
        return rows;
    }

    private static String row(RecyclerView rows, int i) {
        // Uses child index i, so it holds only for rows already laid out by more.
        return ((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void laserScreenOnItsOwnShowsDrivesAndOpensTheMoreMenu() {
        LaserDeviceDetailActivity l = open("oja8hhrroxf49xfj", false);
        String dev = l.getIntent().getStringExtra("id");
        idle(100);
        // Traced through the assertions: dp 14 = 125 shows as "12.5", 107 = 33 as "33", 108 = 55
        // picks battery_25, and 101 and 102 pick the status and mode strings.
        DeviceSide.reportDps(dev, "{\"14\":125,\"107\":33,\"101\":\"CLEANING\",\"108\":55,\"102\":\"clean_spot\"}");
        // The sweeper bytes 01 and FE are logged under tag Jim11 as "实时来数据了:01FE".
        DeviceSide.sendSweeper(dev, new byte[]{1, (byte) 0xfe});
        idle(100);
        assertEquals(l.getString(R.string.clean_mode_cleaning), ((TextView) l.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("12.5", ((TextView) l.findViewById(R.id.tv_clean_num)).getText().toString());
        assertEquals("33", ((TextView) l.findViewById(R.id.tv_time_num)).getText().toString());
        assertEquals(l.getString(R.string.ctrl_clean_spot), ((TextView) l.findViewById(R.id.tv_clean_mode)).getText().toString());
        assertEquals(R.drawable.battery_25, shadowOf(((ImageView) l.findViewById(R.id.iv_power)).getDrawable()).getCreatedFromResId());
        List<ShadowLog.LogItem> sweeper = ShadowLog.getLogsForTag("Jim11");
        assertEquals("实时来数据了:01FE", sweeper.get(sweeper.size() - 1).msg);
        // The clean-mode tap sends dp 112 as "1", and find station sends dp 102 as "find_sta".
        l.findViewById(R.id.layout_clean_model).performClick();
        idle(100);
        assertEquals("{\"112\":\"1\"}", reports.get(reports.size() - 1));
        l.findViewById(R.id.layout_find_sta).performClick();
        idle(100);
        assertEquals("{\"102\":\"find_sta\"}", reports.get(reports.size() - 1));
        l.findViewById(R.id.layout_ctrl).performClick();
        idle(100);
        assertEquals(ControlDeviceActivity.class.getName(), shadowOf(l).getNextStartedActivity().getComponent().getClassName());
        RecyclerView rows = more(l);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals(l.getString(R.string.share_device), row(rows, 2));
        // The first row closes the popup and starts an activity for result with request code 1.
        rows.getChildAt(0).performClick();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(1, shadowOf(l).getNextStartedActivityForResult().requestCode);
        Class<?>[] opens = {DeviceInfoActivity.class, ConsumableActivity.class, ShareDeviceActivity.class};
        // For i = 0 the intent comes from the row-0 tap above, so the menu is reopened only for
        // rows 1 and 2; each opened screen gets devId and is built and destroyed with that intent
        // to show it starts.
        for (int i = 0; i < 3; i++) {
            if (i > 0) more(l).getChildAt(i).performClick();
            Intent it = shadowOf(l).getNextStartedActivity();
            assertEquals(opens[i].getName(), it.getComponent().getClassName());
            assertEquals(dev, it.getStringExtra("devId"));
            Robolectric.buildActivity(opens[i].asSubclass(android.app.Activity.class), it).setup().destroy();
        }
        l.findViewById(R.id.iv_map).performClick();
        Robolectric.buildActivity(MapActivity.class, shadowOf(l).getNextStartedActivity()).setup().destroy();
    }

    @Test
    public void sharedD900OpensTheMenuOnlyWhenOnlineAndWithoutShare() {
        // Another screen left a D400 product id; this screen takes its own from the device cache.
        Constant.curPid = Constant.D400_PID;
        LaserDeviceDetailActivity l = open(Constant.D900_PID, true);
        // The first tap opens no menu.
        assertNull(more(l));
        // After 300 ms a tap opens it with two rows and no share row, because the device is
        // shared; the second row is the consumable entry.
        idle(300);
        RecyclerView rows = more(l);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(l.getString(R.string.consumable), row(rows, 1));
    }
}
