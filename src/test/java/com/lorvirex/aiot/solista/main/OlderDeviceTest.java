/*
 * Robolectric tests for the device detail screen reached from the main device list, using devices
 * of the D400 product and of Constant.D900_PID, plus the factory test screens it opens. Each test
 * seeds an account, device and data points through DeviceSide, collects everything the device
 * reports (including echoes of commands) into reports, and collects Strings posted on the default
 * EventBus into hexes. Activities are built through start, which keeps their controllers so
 * tearDown can destroy them newest first. The clock moves only through idleFor, so the 200 ms
 * handshake, the five-second offline timeout and the one-second sample window fire only when a
 * test lets that much time pass.
 */
package com.lorvirex.aiot.solista.main;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.TestSupport;
import com.lorvirex.aiot.solista.login.LoginActivity;
import com.lorvirex.aiot.solista.widget.FaultDialog;
import com.lorvirex.aiot.solista.widget.OTAUpdateDialog;
import com.tuya.smart.stub.DeviceSide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older device screen (from MainActivity) with its handshake, and the factory test screens it
 * opens, driven through the stand-in's robot.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderDeviceTest {
    /**
     * Product id used for the older-screen device in the login and missing-battery tests.
     */
    private static final String D400 = "oja8hhrroxf49xfj";

    /**
     * Controllers in start order; some tests remove and destroy the last ones themselves.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /** What the robot reports (its echo of every command included), and the hex posted for the map. */
    private final List<String> reports = new ArrayList<>();
    /**
     * Filled by onHex, in the order the payloads were posted.
     */
    private final List<String> hexes = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.reset();
        // Constant.commandMap is static, so it is cleared here along with TestSupport's reset
        // before each test.
        Constant.commandMap.clear();
        // Registering lets onHex receive posts; tearDown unregisters so the default bus keeps no
        // finished test instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Destroys in reverse so screens opened later go before the screens that opened them.
        for (int i = started.size() - 1; i >= 0; i--) started.get(i).destroy();
    }

    @Subscribe
    public void onHex(String hex) {
        hexes.add(hex);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    private static void idle(long ms) {
        // Advances the main looper clock by ms and runs every task due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private String watch(String dev) {
        // Every report of the device goes to reports, so after a command last() holds the robot's
        // echo of it.
        TestSupport.listen(dev, reports::add);
        return dev;
    }

    private String last() {
        // Throws if the device has reported nothing yet.
        return reports.get(reports.size() - 1);
    }

    /** Taps the first (online) device of the main screen and starts the screen it asks for. */
    private DeviceDetailActivity tapDevice(MainActivity main) {
        // The idle lets the device list load; measure and layout then create row 0, whose click
        // starts the detail intent that is built next.
        idle(100);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        return start(DeviceDetailActivity.class, next(main));
    }

    private DeviceDetailActivity openD900() {
        TestSupport.signIn();
        // Adds a D900 device for the signed-in phone and watches its reports.
        watch(DeviceSide.addDevice("86", TestSupport.PHONE, "Robo", Constant.D900_PID));
        return tapDevice(start(MainActivity.class, null));
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // The idle lets the next tap through, since taps are taken only after the looper has run.
        idle(100);
    }

    private static int icon(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View titleRight(Activity a) {
        // Child 3 of the title bar is its right-hand action; child 1 holds the title text, as the
        // rename check shows.
        return ((ViewGroup) a.findViewById(R.id.titlebar)).getChildAt(3);
    }

    @Test
    public void olderScreenFromLoginShowsAndDrivesTheRobot() {
        DeviceSide.addAccount("86", TestSupport.PHONE, TestSupport.PWD);
        String dev = watch(DeviceSide.addDevice("86", TestSupport.PHONE, "Robo", D400));
        // Data points before login: 14 is 125, shown as 12.5 (a tenth), 107 is 33, 101 CLEANING
        // and 108 is 55, shown as battery_25.
        DeviceSide.reportDps(dev, "{\"14\":125,\"107\":33,\"101\":\"CLEANING\",\"108\":55}");
        DeviceSide.setNewFirmware(dev, 1, "1.1.0", "fix");
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_account)).setText(TestSupport.PHONE);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(TestSupport.PWD);
        click(login, R.id.btn_login);
        DeviceDetailActivity d = tapDevice(start(MainActivity.class, next(login)));
        idle(100);
        // The cached dps through the D400 table, and the cloud's update offer.
        assertEquals(d.getString(R.string.clean_mode_cleaning), text(d, R.id.tv_status));
        assertEquals("12.5", text(d, R.id.tv_clean_num));
        assertEquals("33", text(d, R.id.tv_time_num));
        assertEquals(R.drawable.battery_25, icon(d, R.id.iv_power));
        assertEquals(R.drawable.pause_icon, icon(d, R.id.iv_clean_mode));
        assertTrue(ShadowDialog.getLatestDialog() instanceof OTAUpdateDialog);
        // Live reports, a fault among them.
        DeviceSide.reportDps(dev, "{\"14\":300,\"101\":\"FIND_STA\",\"108\":95,\"17\":5}");
        idle(100);
        assertEquals("30.0", text(d, R.id.tv_clean_num));
        assertEquals(d.getString(R.string.clean_mode_clean_find_sta), text(d, R.id.tv_status));
        assertEquals(R.drawable.battery_100, icon(d, R.id.iv_power));
        assertEquals(R.drawable.lightning_ing_icon, icon(d, R.id.iv_find_sta_state));
        Dialog fault = ShadowDialog.getLatestDialog();
        assertTrue(fault instanceof FaultDialog);
        assertEquals(d.getString(R.string.fault_code, "5"), ((TextView) fault.findViewById(R.id.tv_title)).getText().toString());
        // Start, then pause (the robot's echo turns the switch), then home.
        click(d, R.id.layout_clean_model);
        assertEquals("{\"112\":\"1\"}", last());
        click(d, R.id.layout_clean_model);
        assertEquals("{\"112\":\"0\"}", last());
        click(d, R.id.layout_find_sta);
        assertEquals("{\"102\":\"find_sta\"}", last());
        // The screens it opens.
        click(d, R.id.iv_map);
        Intent map = next(d);
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The map intent carries the area as shown, here "30.0".
        assertEquals("30.0", map.getStringExtra("area"));
        click(d, R.id.layout_ctrl);
        assertEquals(ControlDeviceActivity.class.getName(), next(d).getComponent().getClassName());
        click(d, R.id.iv_test);
        assertEquals(dev, next(d).getStringExtra("devId"));
        titleRight(d).performClick();
        // The right title action opens DeviceInfoActivity for a result with request code 1;
        // answering RESULT_OK with the name "Kitchen" renames the title.
        ShadowActivity.IntentForResult forResult = shadowOf(d).getNextStartedActivityForResult();
        assertEquals(1, forResult.requestCode);
        Intent info = forResult.intent;
        assertEquals(DeviceInfoActivity.class.getName(), info.getComponent().getClassName());
        shadowOf(d).receiveResult(info, Activity.RESULT_OK, new Intent().putExtra("name", "Kitchen"));
        assertEquals("Kitchen", ((TextView) ((ViewGroup) d.findViewById(R.id.titlebar)).getChildAt(1)).getText().toString());
        // Map bytes through the transfer channel, posted as hex.
        DeviceSide.sendTransfer(dev, new byte[]{1, 2, (byte) 0xab});
        idle(100);
        // Each byte becomes two uppercase hex digits, so 1, 2 and 0xab post "0102AB".
        assertEquals("0102AB", hexes.get(hexes.size() - 1));
    }

    @Test
    public void olderScreenOrItsMapOpenedAgainPostsEachMapPayloadOnce() {
        // Opens the detail and its map, destroys the map and then the detail, leaving the main
        // screen, and opens the detail again from the same intent; one transfer of 1, 2 must post
        // "0102" exactly once.
        DeviceDetailActivity d = openD900();
        idle(200);
        click(d, R.id.iv_map);
        start(MapActivity.class, next(d));
        idle(200);
        started.remove(started.size() - 1).destroy();
        started.remove(started.size() - 1).destroy();
        start(DeviceDetailActivity.class, d.getIntent());
        idle(200);
        DeviceSide.sendTransfer(d.getIntent().getStringExtra("id"), new byte[]{1, 2});
        idle(100);
        assertEquals("[0102]", hexes.toString());
    }

    @Test
    public void olderScreenWithoutABatteryValueStillOpensTheSettings() {
        TestSupport.signIn();
        // Battery point 108 is reported as null, and the settings action must still open
        // DeviceInfoActivity.
        DeviceSide.reportDps(DeviceSide.addDevice("86", TestSupport.PHONE, "Robo", D400), "{\"108\":null}");
        DeviceDetailActivity d = tapDevice(start(MainActivity.class, null));
        titleRight(d).performClick();
        assertEquals(DeviceInfoActivity.class.getName(), next(d).getComponent().getClassName());
    }

    @Test
    public void d900HandshakeAnsweredSetsTheClockAndCountsTheRobotOnline() {
        DeviceDetailActivity d = openD900();
        // Opening a D900 shows a progress dialog while the handshake waits for an answer.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        idle(200);
        // Weekday 1-7 (Sunday 7), then HHmmss in 24-hour form.
        assertTrue(last(), last().matches("\\{\"106\":[1-7]([01]\\d|2[0-3])[0-5]\\d[0-5]\\d}"));
        // After the five-second wait the answered robot counts as online: the offline layout stays
        // hidden, the dialog is dismissed and settings open.
        idle(5000);
        assertEquals(View.GONE, d.findViewById(R.id.layout_offline).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        titleRight(d).performClick();
        assertEquals(DeviceInfoActivity.class.getName(), next(d).getComponent().getClassName());
    }

    @Test
    public void d900HandshakeUnansweredShowsOfflineAfterFiveSeconds() {
        DeviceDetailActivity d = openD900();
        // The device stops answering, so the handshake gets no reply.
        DeviceSide.setOnline(d.getIntent().getStringExtra("id"), false);
        // At 4900 ms the offline layout is still hidden; 200 ms more passes the five-second mark
        // and it shows, the dialog closes and the settings action starts nothing.
        idle(4900);
        assertEquals(View.GONE, d.findViewById(R.id.layout_offline).getVisibility());
        idle(200);
        assertEquals(View.VISIBLE, d.findViewById(R.id.layout_offline).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        titleRight(d).performClick();
        assertNull(next(d));
    }

    @Test
    public void factoryTestFromTheOlderScreenOpensTheSingleTest() {
        DeviceDetailActivity d = openD900();
        click(d, R.id.iv_test);
        DeviceTestActivity t = start(DeviceTestActivity.class, next(d));
        // Both fields show dt_none before the robot has reported any value.
        assertEquals(t.getString(R.string.dt_none), text(t, R.id.tv_dianya));
        assertEquals(t.getString(R.string.dt_none), text(t, R.id.tv_xinghao));
        click(t, R.id.btn_single_test);
        Intent single = next(t);
        assertEquals(SingleTestActivity.class.getName(), single.getComponent().getClassName());
        // The single test gets the device id from the detail's "id" extra, under the key devId.
        assertEquals(d.getIntent().getStringExtra("id"), single.getStringExtra("devId"));
        click(t, R.id.ib_back);
        assertTrue(t.isFinishing());
    }

    @Test
    public void singleTestSendsEachCodeAndDrawsTheLast500Samples() {
        DeviceDetailActivity d = openD900();
        String dev = d.getIntent().getStringExtra("id");
        idle(200);
        click(d, R.id.iv_test);
        DeviceTestActivity t = start(DeviceTestActivity.class, next(d));
        click(t, R.id.btn_single_test);
        SingleTestActivity s = start(SingleTestActivity.class, next(t));
        int[] buttons = {R.id.btn_zuobianshua, R.id.btn_youbianshua, R.id.btn_zhongshua, R.id.btn_zuolun,
                R.id.btn_youlun, R.id.btn_zuodijian, R.id.btn_youdijian, R.id.btn_zhongdijian, R.id.btn_zuoqianshi,
                R.id.btn_zhongqianshi, R.id.btn_youqianshi, R.id.btn_zuocesu, R.id.btn_youcesu, R.id.btn_dianya};
        for (int i = 0; i < buttons.length; i++) {
            click(s, buttons[i]);
            // The first 13 buttons send codes 1 to 13 in order; the last, btn_dianya, sends 17.
            assertEquals("{\"105\":\"" + (i < 13 ? i + 1 : 17) + "\"}", last());
        }
        idle(1000);
        // 51 reports of ten samples: the window keeps the last 500, drawn as one red line.
        for (int r = 0; r <= 50; r++) {
            StringBuilder hex = new StringBuilder();
            // Report r holds ten samples r*10 to r*10+9, four uppercase hex digits each, e.g. 509
            // as "01FD"; 51 reports give 510 samples, 0 to 509.
            for (int k = 0; k < 10; k++) hex.append(String.format("%04X", r * 10 + k));
            DeviceSide.reportDps(dev, "{\"105\":\"" + hex + "\"}");
            idle(10);
        }
        ILineDataSet line = s.lineChart.getData().getDataSetByIndex(0);
        assertEquals(500, line.getEntryCount());
        // The first ten samples have fallen out, so the window runs from 10 to 509; the line
        // colour is opaque red.
        assertEquals(10f, line.getEntryForIndex(0).getY(), 0f);
        assertEquals(509f, line.getEntryForIndex(499).getY(), 0f);
        assertEquals(0xFFFF0000, line.getColor());
        // One second after a command the window starts again.
        click(s, R.id.btn_dianya);
        idle(1000);
        // Forty hex digits make ten samples, so the restarted window holds exactly 10 entries.
        DeviceSide.reportDps(dev, "{\"105\":\"0001000200030004000500060007000800090010\"}");
        idle(10);
        assertEquals(10, s.lineChart.getData().getDataSetByIndex(0).getEntryCount());
    }
}
