/*
 * Robolectric tests that drive the schedule (timer) and share screens the way a user reaches them:
 * from the main list, through the device screen, into DeviceInfoActivity, then into the schedule
 * or share screens. They check both the rows shown and what the cloud kept. No activity really
 * starts: next() takes the intent the current screen asked to start, checks its target class and
 * builds that activity from it, so each screen must be driven in user order. Rows are read only
 * after list() forces a measure and layout, and a list is re-read only after pause/resume and a
 * looper idle so the screen reloads.
 */
package com.lorvirex.aiot.solista.main;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;


import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.TestSupport;
import com.suke.widget.SwitchButton;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.stub.DeviceSide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Schedules and shares, run from the device settings screen (reached from the device list and the
 * device screen) against the stand-in's cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleShareTest {
    /**
     * Second account, created in setUp with password pw2222; shares go to it, and the last test
     * signs in as it.
     */
    private static final String FRIEND = "13900000000";
    /**
     * Id that DeviceSide.addDevice returns for the signed-in user's robot named Robo; set anew for
     * each test and compared with the devId extras of the intents the screens start.
     */
    private String devId;

    @Before
    public void setUp() {
        // Each test starts from TestSupport.reset, then signs in as TestSupport.PHONE, gives that
        // account one device and creates the FRIEND account, so row 0 of the main list is the Robo
        // device.
        TestSupport.reset();
        TestSupport.signIn();
        devId = DeviceSide.addDevice("86", TestSupport.PHONE, "Robo", "atlyaqjs2fa2d1ml");
        DeviceSide.addAccount("86", FRIEND, "pw2222");
    }

    private static void click(View v) {
        // The idle after the click runs everything then queued on the main looper, so callbacks
        // and activity starts posted by the click are done before the next assertion.
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume; the idle lets work posted
        // in those steps, such as a first load from the cloud, finish before views are read.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        ShadowLooper.idleMainLooper();
        return c;
    }

    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // getNextStartedActivity hands back the oldest intent not yet taken and removes it, so
        // this must follow the click that started the screen; if nothing was started, intent is
        // null and getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    private static RecyclerView list(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Under Robolectric nothing lays views out by itself, and findViewHolderForAdapterPosition
        // has no holder for rows not laid out, so every row lookup goes through this fixed 1080 by
        // 1600 px layout; only rows that fit in that height get holders.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1600);
        return rv;
    }

    private static View row(Activity a, int position) {
        // A position with no bound holder makes the itemView access throw a NullPointerException.
        return list(a).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        // An id that is not in the row gives null from findViewById and a NullPointerException
        // here.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The settings screen, as the device list's first row and the device screen's "more" open it. */
    private Activity settings() {
        // Each step goes through next(), so row 0 must open JYDeviceDetailActivity and layout_more
        // must open DeviceInfoActivity, or the class check fails.
        Activity main = open(JYMainActivity.class, null).get();
        click(row(main, 0));
        Activity detail = next(main, JYDeviceDetailActivity.class).get();
        click(detail.findViewById(R.id.layout_more));
        return next(detail, DeviceInfoActivity.class).get();
    }

    /** The title bar's right button (save). */
    private static void save(Activity a) {
        // The TitleBar shown here adds its children in the order back arrow, title, right text,
        // right image, so child 2 is the right-hand text; this index depends on that order.
        click(((ViewGroup) a.findViewById(R.id.titlebar)).getChildAt(2));
    }

    private void addTimer(String loops, String time) {
        // Creates the timer through the SDK's timer manager, not through the screens: task name
        // task01, a seven-character day string, and one dp (102 set to clean_auto) as its action.
        // An error fails the test. Nothing is idled here; the timer is read only after settings()
        // has idled the looper.
        TuyaHomeSdk.getTimerManagerInstance().addTimerWithTask("task01", devId, loops,
                Collections.singletonMap("102", "clean_auto"), time, new IResultStatusCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(String code, String error) {
                        throw new AssertionError(error);
                    }
                });
    }

    private static void tap(View v) {
        // Sends a raw down/up pair, 50 ms apart at (5,5), that shares one down time t, as one
        // gesture should; the schedule row's SwitchButton is toggled this way instead of by
        // performClick.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void scheduleListShowsSwitchesOpensAndDeletesTimers() {
        // The timer exists before the schedule screen opens, so the screen's first load already
        // holds it; "1111111" is shown as every day.
        addTimer("1111111", "21:30");
        Activity info = settings();
        click(info.findViewById(R.id.layout_appointment));
        ActivityController<AppointmentActivity> c = next(info, AppointmentActivity.class);
        AppointmentActivity list = c.get();
        View row = row(list, 0);
        assertEquals("21:30", text(row, R.id.tv_time));
        assertEquals(list.getString(R.string.loop_every_day), text(row, R.id.tv_date));
        assertEquals(list.getString(R.string.appointment_clean_mode, list.getString(R.string.ctrl_clean_auto)),
                text(row, R.id.tv_clean_mode));
        SwitchButton sw = row.findViewById(R.id.switch_icon);
        assertTrue(sw.isChecked());

        // A tap turns the timer off in the cloud: a reload shows it off.
        tap(sw);
        c.pause().resume();
        ShadowLooper.idleMainLooper();
        assertFalse(((SwitchButton) row(list, 0).findViewById(R.id.switch_icon)).isChecked());

        // A plain click on the row starts the edit screen with the timer's time, day string and
        // device id; only that intent is checked, the screen is not opened.
        click(row(list, 0));
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals("21:30", edit.getStringExtra("time"));
        assertEquals("1111111", edit.getStringExtra("repeat"));
        assertEquals(devId, edit.getStringExtra("devId"));
        click(list.findViewById(R.id.tv_add_appointment));
        // The add button starts a screen with the device id and no timeId extra at all.
        Intent add = shadowOf(list).getNextStartedActivity();
        assertNull(add.getStringExtra("timeId"));
        assertEquals(devId, add.getStringExtra("devId"));

        // The long press must start no activity; assertNull holds only because the two intents
        // above were already taken off the queue. The dialog's OK button deletes the timer,
        // leaving the adapter empty.
        TestSupport.hold(row(list, 0));
        assertNull(shadowOf(list).getNextStartedActivity());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertEquals(0, list(list).getAdapter().getItemCount());
    }

    @Test
    public void addAndEditScheduleSavesHhMmAndDays() {
        Activity info = settings();
        click(info.findViewById(R.id.layout_appointment));
        ActivityController<AppointmentActivity> c = next(info, AppointmentActivity.class);
        AppointmentActivity list = c.get();
        click(list.findViewById(R.id.tv_add_appointment));
        AddAppointmentActivity add = next(list, AddAppointmentActivity.class).get();
        TimePicker picker = add.findViewById(R.id.timepicker);
        // In 24-hour mode setHour(8) means 08:00 and setHour(21) means 21:00, which the list shows
        // as 08:05 and 21:05.
        assertTrue(picker.is24HourView());
        picker.setHour(8);
        picker.setMinute(5);
        // Monday once, Friday twice (on, then off again), Sunday once: the saved days are Monday
        // and Sunday, which the list shows as Sunday, a space, then Monday.
        click(add.findViewById(R.id.layout_monday));
        click(add.findViewById(R.id.layout_friday));
        click(add.findViewById(R.id.layout_friday));
        click(add.findViewById(R.id.layout_sunday));
        assertTrue(((CheckBox) add.findViewById(R.id.iv_monday_state)).isChecked());
        assertFalse(((CheckBox) add.findViewById(R.id.iv_friday_state)).isChecked());
        save(add);
        assertEquals(add.getString(R.string.add_success), ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        c.pause().resume();
        ShadowLooper.idleMainLooper();
        View row = row(list, 0);
        assertEquals("08:05", text(row, R.id.tv_time));
        assertEquals(list.getString(R.string.sunday) + " " + list.getString(R.string.monday), text(row, R.id.tv_date));

        // Editing: the screen opens on the timer; "never" clears the days.
        click(row);
        // Opening a saved row fills the edit screen with that timer's hour, minute and days.
        AddAppointmentActivity edit = next(list, AddAppointmentActivity.class).get();
        picker = edit.findViewById(R.id.timepicker);
        assertEquals(8, (int) picker.getHour());
        assertEquals(5, (int) picker.getMinute());
        assertTrue(((CheckBox) edit.findViewById(R.id.iv_monday_state)).isChecked());
        picker.setHour(21);
        click(edit.findViewById(R.id.layout_never));
        assertFalse(((CheckBox) edit.findViewById(R.id.iv_monday_state)).isChecked());
        save(edit);
        assertTrue(edit.isFinishing());

        c.pause().resume();
        ShadowLooper.idleMainLooper();
        // Still one item: saving from the edit screen changed the timer in place and did not add a
        // second one.
        assertEquals(1, list(list).getAdapter().getItemCount());
        assertEquals("21:05", text(row(list, 0), R.id.tv_time));
        assertEquals(list.getString(R.string.loop_once), text(row(list, 0), R.id.tv_date));
    }

    @Test
    public void shareListShowsUsersAndRemovesAShare() {
        Activity info = settings();
        // The share is made after the settings screen is open but before the share screen is, so
        // the share screen's first load finds it.
        TestSupport.share(devId, FRIEND);
        click(info.findViewById(R.id.layout_share));
        ShareDeviceActivity share = next(info, ShareDeviceActivity.class).get();
        View row = row(share, 0);
        // Both the name and the account show the "86" passed to addAccount, a hyphen, then the
        // number.
        assertEquals("86-" + FRIEND, text(row, R.id.tv_name));
        assertEquals("86-" + FRIEND, text(row, R.id.tv_account));

        click(share.findViewById(R.id.tv_add_share));
        // The add button passes the device id on; that intent is only checked, not opened.
        assertEquals(devId, shadowOf(share).getNextStartedActivity().getStringExtra("devId"));

        // Long press, then OK in the dialog, removes the share, leaving the list empty.
        row.performLongClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertEquals(0, list(share).getAdapter().getItemCount());
    }

    @Test
    public void shareWithAccountReachesTheReceiversList() {
        Activity info = settings();
        click(info.findViewById(R.id.layout_share));
        ActivityController<ShareDeviceActivity> c = next(info, ShareDeviceActivity.class);
        click(c.get().findViewById(R.id.tv_add_share));
        AddShareActivity add = next(c.get(), AddShareActivity.class).get();
        EditText account = add.findViewById(R.id.et_account);

        // An account of spaces only gets the local input_correct_account toast, the same as empty
        // input.
        account.setText("  ");
        click(add.findViewById(R.id.btn_commit));
        assertEquals(add.getString(R.string.input_correct_account), ShadowToast.getTextOfLatestToast());
        // An account the cloud does not know: its error, and the screen stays for another try.
        account.setText("13700000000");
        click(add.findViewById(R.id.btn_commit));
        // Only checks that the toast is some other text, the cloud's error, whatever its wording.
        assertNotEquals(add.getString(R.string.input_correct_account), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        account.setText(FRIEND);
        click(add.findViewById(R.id.btn_commit));
        assertEquals(add.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // Back on the share list, pause/resume and an idle reload it so the new receiver shows in
        // row 0.
        c.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("86-" + FRIEND, text(row(c.get(), 0), R.id.tv_account));

        // The receiver (who has a robot of their own) signs in: the shared one follows, marked.
        DeviceSide.addDevice("86", FRIEND, "Own", "atlyaqjs2fa2d1ml");
        // After switching user, the main list holds the receiver's own device at row 0 and the
        // shared Robo at row 1; only the shared row's tv_share label is visible.
        TestSupport.signInAs(FRIEND, "pw2222");
        Activity main = open(JYMainActivity.class, null).get();
        assertEquals(2, list(main).getAdapter().getItemCount());
        View shared = row(main, 1);
        assertEquals("Robo", text(shared, R.id.tv_name));
        assertEquals(View.VISIBLE, shared.findViewById(R.id.tv_share).getVisibility());
        assertEquals(View.INVISIBLE, row(main, 0).findViewById(R.id.tv_share).getVisibility());
    }
}
