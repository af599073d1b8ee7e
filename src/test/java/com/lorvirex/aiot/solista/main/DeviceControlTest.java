/*
 * Robolectric tests of the device screens, followed the way the app chains them: the main device
 * list, a tap on its last row, then each screen built from the intent the previous one started.
 * Commands are observed as the robot's reports. listen() merges every report into the robot
 * object, and heard() idles, reads and clears it, so each check sees only what arrived since the
 * previous call. The fields dev, main, listIntent and started carry the current device and intents
 * between helpers within one test. Screen state is driven from the robot side through
 * DeviceSide.reportDps, setOnline and setNewFirmware.
 */
package com.lorvirex.aiot.solista.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.TestSupport;
import com.lorvirex.aiot.solista.adapter.CtrlDeviceAdapter;
import com.lorvirex.aiot.solista.widget.FaultDialog;
import com.lorvirex.aiot.solista.widget.OTAUpdateDialog;
import com.tuya.smart.stub.DeviceSide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device screen and its control screens, run as the app joins them (device list, device screen,
 * its rows), against the stand-in's robot.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlTest {
    /**
     * Product ids given to DeviceSide.addDevice. The grid tests below show that the screens pick
     * their controls and command ids by pid.
     */
    private static final String D400 = "dqeewybnhn8yw76e";
    private static final String D900 = "yh2elfi6y0i4nhxr";

    /**
     * Backing the JSONObject with a TreeMap keeps keys sorted, so toJSONString is deterministic.
     * Two keys always serialize in the same order, such as {"110":100,"114":true}, and can be
     * compared as fixed strings.
     */
    private final JSONObject robot = new JSONObject(new TreeMap<>());
    /**
     * Id of the device the current test added; listen() and the DeviceSide calls use it.
     */
    private String dev;
    private JYMainActivity main;
    /**
     * The intent from the last device-list tap, kept so a test can reopen the same device screen.
     */
    private Intent listIntent;
    /**
     * The intent from the last next() call, needed to hand a result back with receiveResult.
     */
    private Intent started;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.signIn();
    }

    /** The home's device list and a tap on its last device; returns the intent that tap sends. */
    private Intent tapDevice() {
        // The main screen loads the home's devices when built, and idling lets the list answer
        // arrive.
        main = Robolectric.buildActivity(JYMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Laying out at 1080 by 1920 binds the rows. The last row is tapped because a device
        // shared in is listed after the owned ones.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        return listIntent = shadowOf(main).getNextStartedActivity();
    }

    private JYDeviceDetailActivity openDevice(String pid) {
        dev = DeviceSide.addDevice("86", TestSupport.PHONE, "Robo", pid);
        JYDeviceDetailActivity screen = Robolectric.buildActivity(JYDeviceDetailActivity.class, tapDevice()).setup().get();
        // Listening starts only after the screen has opened. Reports the screen caused while
        // opening are therefore not counted by the first heard().
        ShadowLooper.idleMainLooper();
        listen();
        return screen;
    }

    /** Hears the robot's reports from now on (what it took from the app comes back as its report). */
    private void listen() {
        TestSupport.listen(dev, dps -> robot.putAll(JSON.parseObject(dps)));
    }

    /** What the robot reported since the last call. */
    private String heard() {
        // Idling first delivers any queued reports into robot before it is serialized and cleared.
        ShadowLooper.idleMainLooper();
        String s = robot.toJSONString();
        robot.clear();
        return s;
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the next started intent, builds that activity from it, and idles so the new
        // screen's first requests are answered.
        started = shadowOf(from).getNextStartedActivity();
        T a = Robolectric.buildActivity(type, started).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String title(Activity a) {
        // The title is the title bar's second child; the first child is the back arrow clicked
        // later on.
        return ((TextView) ((ViewGroup) a.findViewById(R.id.titlebar)).getChildAt(1)).getText().toString();
    }

    /**
     * Resource id that the ImageView's drawable was created from, which tells which icon is shown.
     */
    private static int icon(View v) {
        return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
    }

    private static void touch(View v, int action, float x, float y) {
        // Down and up are sent with zero times at view-local coordinates, so a press can be held
        // across heard() calls.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Sets the wheel of the latest dialog to the given index, then confirms it.
     */
    private static void pick(int index) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((NumberPicker) d.findViewById(R.id.np_wheel)).setValue(index);
        d.findViewById(R.id.btn_ok).performClick();
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    }

    private static void click(Activity a, int id) {
        ShadowLooper.idleMainLooper();  // ButterKnife's debounce lets the next click through
        a.findViewById(id).performClick();
    }

    @Test
    public void deviceScreenShowsStateOfflineFaultUpdateAndHintOnce() {
        dev = DeviceSide.addDevice("86", TestSupport.PHONE, "Robo", D400);
        // The device starts offline with new firmware, so opening it must raise the update dialog.
        DeviceSide.setNewFirmware(dev, 1, "1.1.0", "fixes");
        DeviceSide.setOnline(dev, false);
        JYDeviceDetailActivity screen = Robolectric.buildActivity(JYDeviceDetailActivity.class, tapDevice()).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Robo", title(screen));
        assertEquals("充电完成", text(screen, R.id.tv_work_state));
        assertTrue(ShadowDialog.getLatestDialog() instanceof OTAUpdateDialog);
        // The hint drawer is visible after 1.5 seconds on a first visit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.drag_down_layout).getVisibility());
        // A further 2 seconds makes 3.5, which is past the 3-second wait for a battery report, so
        // the offline view and the "--" power text appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // no battery report within 3 s: the offline look
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_offline).getVisibility());
        assertEquals("电量:--", text(screen, R.id.tv_power));
        DeviceSide.setOnline(dev, true);
        // From the assertions below, one report sets battery 55, the charging state, spot mode and
        // fault 5. It clears the offline view, updates the texts and spot icon, and raises a fault
        // dialog.
        DeviceSide.reportDps(dev, "{\"108\":55,\"101\":\"CHARGING_STA\",\"102\":\"clean_spot\",\"17\":5}");
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, screen.findViewById(R.id.layout_offline).getVisibility());
        assertEquals("电量: 55%", text(screen, R.id.tv_power));
        assertEquals("座充充电中", text(screen, R.id.tv_work_state));
        assertEquals(R.drawable.ic_spot_select, icon(screen.findViewById(R.id.iv_spot)));
        Dialog fault = ShadowDialog.getLatestDialog();
        assertTrue(fault instanceof FaultDialog);
        assertEquals("故障代码：5", ((TextView) fault.findViewById(R.id.tv_title)).getText().toString());
        // a second visit in the same app version: no hint drawer
        screen.finish();
        // The screen is rebuilt from the saved list intent, so the same device is opened a second
        // time.
        JYDeviceDetailActivity again = Robolectric.buildActivity(JYDeviceDetailActivity.class, listIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.INVISIBLE, again.findViewById(R.id.drag_down_layout).getVisibility());
    }

    @Test
    public void cleaningButtonsDriveTheRobotAndFollowItsReports() {
        JYDeviceDetailActivity screen = openDevice(D400);
        // The start button toggles. It sends dp 112 as "1" and then "0", and the icon swaps
        // between pause and start.
        click(screen, R.id.iv_start);
        assertEquals("{\"112\":\"1\"}", heard());
        assertEquals(R.drawable.ic_pause, icon(screen.findViewById(R.id.iv_start)));
        click(screen, R.id.iv_start);
        assertEquals("{\"112\":\"0\"}", heard());
        assertEquals(R.drawable.ic_start, icon(screen.findViewById(R.id.iv_start)));
        int[] buttons = {R.id.layout_spot, R.id.iv_random, R.id.iv_wall, R.id.iv_auto, R.id.iv_charge};
        String[] modes = {"clean_spot", "clean_random", "clean_wall", "clean_auto", "find_sta"};
        // Each mode button sends dp 102 with its own mode string. After the last one, find_sta,
        // the recharge icon shows selected and auto does not.
        for (int i = 0; i < buttons.length; i++) {
            click(screen, buttons[i]);
            assertEquals("{\"102\":\"" + modes[i] + "\"}", heard());
        }
        assertEquals(R.drawable.ic_recharge_select, icon(screen.findViewById(R.id.iv_charge)));
        assertEquals(R.drawable.ic_auto, icon(screen.findViewById(R.id.iv_auto)));
        click(screen, R.id.layout_find);
        assertEquals("{\"116\":true}", heard());
        // The left arrow acts while held: down sends MoveLeft and up sends stop, each heard
        // separately.
        touch(screen.findViewById(R.id.iv_left), MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals("{\"105\":\"MoveLeft\"}", heard());
        touch(screen.findViewById(R.id.iv_left), MotionEvent.ACTION_UP, 5, 5);
        assertEquals("{\"105\":\"stop\"}", heard());
        // The back arrow is only clicked here, and a click alone sends MoveBackward.
        click(screen, R.id.iv_back);
        assertEquals("{\"105\":\"MoveBackward\"}", heard());
        // a command the robot cannot take: the screen says why
        DeviceSide.setOnline(dev, false);
        click(screen, R.id.iv_auto);
        // Offline, the command produces no report. The toast carries the reason instead.
        assertEquals("{}", heard());
        assertEquals("device is offline", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void consumablesShowLifeAndResetAfterAsking() {
        JYDeviceDetailActivity screen = openDevice(D400);
        click(screen, R.id.layout_haocai);
        ConsumableActivity parts = next(screen, ConsumableActivity.class);
        // The consumables screen reads its values once opened. 300 ms lets the first answer arrive
        // before the default 100% is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("100%", text(parts, R.id.tv_hepa_life));
        // The report reaches both this listener and the screen. The two values land on different
        // progress rows.
        DeviceSide.reportDps(dev, "{\"109\":70,\"110\":40}");
        assertEquals("{\"109\":70,\"110\":40}", heard());
        assertEquals("70%", text(parts, R.id.tv_brush_life));
        assertEquals("40%", text(parts, R.id.tv_rollbrush_life));
        assertEquals(40, ((ProgressBar) parts.findViewById(R.id.progress_rollbrush)).getProgress());
        click(parts, R.id.tv_reset_rollbrush);
        assertEquals("确定重置滚刷寿命吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        // Nothing is sent while the question is open; only confirming resets the value.
        assertEquals("{}", heard());
        confirm();
        // Confirming sends dp 110 as 100 together with dp 114 as true. The other brush keeps its
        // 70%.
        assertEquals("{\"110\":100,\"114\":true}", heard());
        assertEquals("100%", text(parts, R.id.tv_rollbrush_life));
        assertEquals("70%", text(parts, R.id.tv_brush_life));
    }

    /** The older device screen (nothing in the app starts it) opens manual control from layout_ctrl. */
    private ControlDeviceActivity openControl(String pid) {
        dev = DeviceSide.addDevice("86", TestSupport.PHONE, "Robo", pid);
        // Copies the extras of the list tap's intent but points it at DeviceDetailActivity instead
        // of the screen the list starts.
        Intent detail = new Intent(tapDevice()).setClass(main, DeviceDetailActivity.class);
        DeviceDetailActivity older = Robolectric.buildActivity(DeviceDetailActivity.class, detail).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));  // its clock sync is answered
        older.findViewById(R.id.layout_ctrl).performClick();
        ControlDeviceActivity ctrl = next(older, ControlDeviceActivity.class);
        // Listening starts after the control screen has opened, so the first heard() shows only
        // the taps.
        listen();
        return ctrl;
    }

    private static String grid(ControlDeviceActivity ctrl) {
        // Joins the adapter's item names with commas, giving the grid's cells in order.
        CtrlDeviceAdapter adapter = (CtrlDeviceAdapter) ((RecyclerView) ctrl.findViewById(R.id.recyclerView)).getAdapter();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            sb.append(i == 0 ? "" : ",").append(adapter.getItem(i).getName());
        }
        return sb.toString();
    }

    private static void tapCell(ControlDeviceActivity ctrl, int position) {
        RecyclerView rv = ctrl.findViewById(R.id.recyclerView);
        // Lays out the grid so the cell at that position has a view holder to click.
        rv.measure(1080, 1920);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void manualControlGridPickersStartAndPad() {
        ControlDeviceActivity ctrl = openControl(D900);
        assertEquals("自动,随机,定点,沿边,回充,寻找机器,风力,加强拖地", grid(ctrl));
        // Cell 2 sends dp 3 as "spiral". The fan cell with index 2 sends dp 14 as "4". The last
        // cell with index 0 sends dp 107 as 1.
        tapCell(ctrl, 2);
        assertEquals("{\"3\":\"spiral\"}", heard());
        tapCell(ctrl, 6);
        pick(2);
        assertEquals("{\"14\":\"4\"}", heard());
        tapCell(ctrl, 7);
        pick(0);
        assertEquals("{\"107\":1}", heard());
        // the robot's tank reports water (bit 1): one water cell joins
        DeviceSide.reportDps(dev, "{\"107\":3}");
        heard();
        assertEquals("自动,随机,定点,沿边,回充,寻找机器,风力,水量,加强拖地", grid(ctrl));
        tapCell(ctrl, 7);
        pick(2);
        assertEquals("{\"101\":\"4\"}", heard());
        ctrl.findViewById(R.id.btn_start).performClick();
        assertEquals("{\"2\":true}", heard());
        View up = ctrl.findViewById(R.id.btn_up);
        // A touch outside the arrow's drawn shape sends nothing. Down and up at 200 by 100 fall
        // inside it and send the spelling "foward", then "stop".
        touch(up, MotionEvent.ACTION_DOWN, 1, 1);  // outside the arrow's shape
        touch(up, MotionEvent.ACTION_UP, 1, 1);
        assertEquals("{}", heard());
        touch(up, MotionEvent.ACTION_DOWN, 200, 100);
        assertEquals("{\"4\":\"foward\"}", heard());
        touch(up, MotionEvent.ACTION_UP, 200, 100);
        assertEquals("{\"4\":\"stop\"}", heard());
    }

    @Test
    public void manualControlGridFollowsTheModel() {
        // the two named D900 pids show water in place of pressure, once, tank or not
        ControlDeviceActivity ctrl = openControl("aaphkejk50gag4hn");
        assertEquals("自动,随机,定点,沿边,回充,寻找机器,风力,水量", grid(ctrl));
        // Neither the 107 value nor a mode report changes this model's grid.
        DeviceSide.reportDps(dev, "{\"107\":2,\"3\":\"wall_follow\"}");
        heard();
        assertEquals("自动,随机,定点,沿边,回充,寻找机器,风力,水量", grid(ctrl));
        // This pid drops the random and water cells. D400 shows no water cell, and its fan pick 0
        // is sent on dp 104, not dp 14.
        assertEquals("自动,定点,沿边,回充,寻找机器,风力", grid(openControl("atlyaqjs2fa2d1ml")));
        ctrl = openControl(D400);
        assertEquals("自动,随机,定点,沿边,回充,寻找机器,风力", grid(ctrl));
        tapCell(ctrl, 6);
        pick(0);
        assertEquals("{\"104\":\"FANHALTING\"}", heard());
    }

    @Test
    public void deviceSettingsPickRenameUpdateAndRows() {
        JYDeviceDetailActivity screen = openDevice(D400);
        // Firmware is made available after opening, so the update dialog appears only from the OTA
        // row.
        DeviceSide.setNewFirmware(dev, 0, "2.0.0", "wifi");
        click(screen, R.id.layout_more);
        DeviceInfoActivity info = next(screen, DeviceInfoActivity.class);
        assertEquals("标准", text(info, R.id.tv_fan_level));
        assertEquals("中等水量", text(info, R.id.tv_water_level));
        // The clean-record row is hidden for D400. The factory-reset test shows it visible for
        // D900.
        assertEquals(View.GONE, info.findViewById(R.id.layout_clean_record).getVisibility());
        click(info, R.id.layout_fan);
        pick(2);
        assertEquals("{\"104\":\"FANMAX\"}", heard());
        assertEquals("强力", text(info, R.id.tv_fan_level));
        click(info, R.id.layout_water);
        pick(0);
        assertEquals("{\"120\":\"water_small\"}", heard());
        assertEquals("小水量", text(info, R.id.tv_water_level));
        click(info, R.id.layout_ota);
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog() instanceof OTAUpdateDialog);
        // Each of these rows starts its screen with the device id in the "devId" extra.
        int[] rows = {R.id.layout_appointment, R.id.layout_share, R.id.layout_ip};
        Class<?>[] opens = {AppointmentActivity.class, ShareDeviceActivity.class, DeviceIPActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(info, rows[i]);
            Intent row = shadowOf(info).getNextStartedActivity();
            assertEquals(opens[i].getName(), row.getComponent().getClassName());
            assertEquals(dev, row.getStringExtra("devId"));
        }
        // Renaming goes through a dialog. After confirming and idling, the new name shows in the
        // name row.
        click(info, R.id.layout_name);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText("Kitchen");
        confirm();
        ShadowLooper.idleMainLooper();
        assertEquals("Kitchen", text(info, R.id.tv_name));
        // the title bar's arrow takes the new name back to the device screen's title
        ((ViewGroup) info.findViewById(R.id.titlebar)).getChildAt(0).performClick();
        assertTrue(info.isFinishing());
        // Hands the settings screen's result to the device screen, which then takes the new name
        // as its title.
        shadowOf(screen).receiveResult(started, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        assertEquals("Kitchen", title(screen));
    }

    @Test
    public void deviceSettingsShowTheVersionOfASingleModule() {
        JYDeviceDetailActivity screen = openDevice(D400);
        // With one module, the settings screen shows that module's firmware version.
        DeviceSide.setModules(dev, 1);
        click(screen, R.id.layout_more);
        DeviceInfoActivity info = next(screen, DeviceInfoActivity.class);
        assertEquals("当前固件版本：1.0.0", text(info, R.id.tv_ota_version));
    }

    @Test
    public void factoryResetClosesTheScreens() {
        JYDeviceDetailActivity screen = openDevice(D900);
        click(screen, R.id.layout_more);
        DeviceInfoActivity info = next(screen, DeviceInfoActivity.class);
        assertEquals(View.VISIBLE, info.findViewById(R.id.layout_clean_record).getVisibility());
        // Confirming factory reset finishes both screens. A rebuilt main list then has no devices.
        click(info, R.id.layout_restore_factory);
        confirm();
        ShadowLooper.idleMainLooper();
        assertTrue(info.isFinishing());
        assertTrue(screen.isFinishing());
        assertEquals(0, deviceList().getAdapter().getItemCount());
    }

    @Test
    public void deleteSharedDeviceGivesItBackAndClosesTheScreens() {
        TestSupport.shareFromOther();
        DeviceSide.addDevice("86", TestSupport.PHONE, "Mine", D400);  // owned first, the shared one last
        JYDeviceDetailActivity screen = Robolectric.buildActivity(JYDeviceDetailActivity.class, tapDevice()).setup().get();
        ShadowLooper.idleMainLooper();
        click(screen, R.id.layout_more);
        DeviceInfoActivity info = next(screen, DeviceInfoActivity.class);
        // For a device shared in, the rename and share rows are hidden.
        assertEquals(View.GONE, info.findViewById(R.id.layout_name).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.layout_share).getVisibility());
        click(info, R.id.tv_delete);
        confirm();
        ShadowLooper.idleMainLooper();
        assertTrue(info.isFinishing());
        assertTrue(screen.isFinishing());
        // Deleting gives the shared device back. Only the owned "Mine" remains in the rebuilt
        // list.
        assertEquals(1, deviceList().getAdapter().getItemCount());
    }

    private RecyclerView deviceList() {
        // Builds a fresh main screen and idles so its list shows the cloud's current devices.
        JYMainActivity again = Robolectric.buildActivity(JYMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return again.findViewById(R.id.recyclerView);
    }

    @Test
    public void deviceIpShowsIdIpAndMac() {
        JYDeviceDetailActivity screen = openDevice(D400);
        click(screen, R.id.layout_more);
        DeviceInfoActivity info = next(screen, DeviceInfoActivity.class);
        click(info, R.id.layout_ip);
        DeviceIPActivity ip = next(info, DeviceIPActivity.class);
        assertEquals(dev, text(ip, R.id.tv_id));
        // The checks cover only the shape of the values: an IP address in 192.168.1.x and six
        // lowercase hex pairs for the MAC.
        assertTrue(text(ip, R.id.tv_ip).matches("192\\.168\\.1\\.\\d+"));
        assertTrue(text(ip, R.id.tv_mac).matches("([0-9a-f]{2}:){5}[0-9a-f]{2}"));
        // No toast may appear, and the latest dialog must no longer be showing once the screen has
        // loaded.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
