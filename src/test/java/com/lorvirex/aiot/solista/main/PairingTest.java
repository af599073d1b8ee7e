/*
 * Drives the add-device flow through the real activities under Robolectric. For each screen it
 * checks the intent extras passed on, the Wi-Fi passwords saved in preferences, and the home's
 * device list. main() goes from the launcher to JYMainActivity, chooseModel() goes on to step 1,
 * and next() builds whichever screen the previous one started, after asserting its class. Time
 * moves only when a test idles the shadowed main looper, so the pairing screens' timers fire only
 * when a test idles for enough milliseconds. homeDevices() reads the home back through the SDK to
 * see what pairing added.
 */
package com.lorvirex.aiot.solista.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.dlc.commonlibrary.utils.PrefUtil;

import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.TestSupport;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.stub.DeviceSide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding a device through the real screens against the Tuya stand-in: the model list, EZ and AP
 * pairing, the result screens, and the pairing test loop.
 */
@RunWith(RobolectricTestRunner.class)
public class PairingTest {

    @Before
    public void setUp() {
        // Reset runs first and sign-in second, so every test in this class starts signed in.
        TestSupport.reset();
        TestSupport.signIn();
    }

    /** The phone joins a Wi-Fi, as the shadowed WifiManager then reports it. */
    private static void joinWifi(String ssid) {
        // A shadow-created WifiInfo; only its SSID is set.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        // Installs it as the connection info the app's WifiManager returns, so any screen that
        // reads the current SSID sees this name until the next call.
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    private static void idle(long millis) {
        // Runs the main-looper tasks due within the given time and advances the clock by it.
        // idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A tap; idling lets ButterKnife's debounce take the next tap. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Builds the screen started last, which must be of the given class. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes the started intent off the shadow's queue, so it is not seen again. If nothing was
        // started, getComponent below throws on null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Builds from that very intent, so extras such as token and wifiName reach the new screen,
        // and setup() takes it through create, start and resume.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Signed in, from the launcher to the device list. */
    private static ActivityController<JYMainActivity> main() {
        PermissionIllustrateActivity launcher = Robolectric.setupActivity(PermissionIllustrateActivity.class);
        // With a session present, confirming the permission screen leads to the main screen, which
        // the next lines assert.
        click(launcher, R.id.btn_comfirm);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(JYMainActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is returned, not the activity, so tests can pause and resume the main
        // screen later.
        ActivityController<JYMainActivity> main = Robolectric.buildActivity(JYMainActivity.class, intent).setup();
        // Runs the work the main screen posted during setup before callers inspect it.
        idle(0);
        return main;
    }

    private static List<DeviceBean> homeDevices() {
        List<DeviceBean> out = new ArrayList<>();
        // out is filled inside the callback. The idle(0) below lets a callback posted to the main
        // looper run before the list is returned.
        TuyaHomeSdk.newHomeInstance(Constant.homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                out.addAll(bean.getDeviceList());
            }

            @Override
            public void onError(String code, String msg) {
                // An error fails the calling test rather than returning an empty list that would
                // read as a home with no devices.
                throw new AssertionError(msg);
            }
        });
        idle(0);
        return out;
    }

    /** Device list, add button, the model list's one entry: step 1. */
    private static SetNetworkStep1Activity chooseModel(JYMainActivity main) {
        click(main, R.id.ib_add_device);
        AddDevieActivity add = next(main, AddDevieActivity.class);
        // Opening the add screen must request exactly these three permissions, in this order.
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION), Arrays.asList(shadowOf(add).getLastRequestedPermission().requestedPermissions));
        // Drops the start the add screen queued on opening, so that next() below picks up the
        // start caused by tapping the entry.
        shadowOf(add).getNextStartedActivity();
        RecyclerView list = add.findViewById(R.id.recyclerView);
        // Only one model is offered, so child 0 of the list is that entry.
        assertEquals(1, list.getAdapter().getItemCount());
        View entry = list.getChildAt(0);
        assertEquals(add.getString(R.string.d300_series), ((TextView) entry.findViewById(R.id.tv_name)).getText().toString());
        entry.performClick();
        idle(0);
        return next(add, SetNetworkStep1Activity.class);
    }

    /** Step 2 (or AP step 2) with its token: the password typed and confirmed. */
    private static Intent confirmWifi(Activity step2, String pwd) {
        ((EditText) step2.findViewById(R.id.et_wifi_pwd)).setText(pwd);
        click(step2, R.id.btn_confirm);
        // peek leaves the intent queued, so a later next() can still build the following screen
        // from it. null means confirm refused to go on.
        return shadowOf(step2).peekNextStartedActivity();
    }

    @Test
    public void ezPairingAddsTheRobotToTheDeviceList() {
        joinWifi("HomeNet");
        // A password saved earlier for this SSID, stored in the JSON map under WifiMap, must be
        // prefilled in step 2.
        PrefUtil.getDefault().saveString("WifiMap", "{\"HomeNet\":\"old\"}");
        ActivityController<JYMainActivity> main = main();
        SetNetworkStep1Activity step1 = chooseModel(main.get());
        click(step1, R.id.tv_help);
        // Help opens a page whose param_url is the d400_ez string. The start is consumed here so
        // it cannot be mistaken for step 2.
        assertEquals(step1.getString(R.string.d400_ez), shadowOf(step1).getNextStartedActivity().getStringExtra("param_url"));
        click(step1, R.id.btn_comfirm);
        SetNetworkStep2Activity step2 = next(step1, SetNetworkStep2Activity.class);
        // Lets step 2 fetch its token and fill in the SSID and the saved password before they are
        // read.
        idle(0);
        assertEquals("HomeNet", text(step2, R.id.et_wifi_name));
        assertEquals("old", text(step2, R.id.et_wifi_pwd));
        Intent toStep3 = confirmWifi(step2, "pw123456");
        // Confirming overwrites the old password for HomeNet in the saved map.
        assertEquals("{\"HomeNet\":\"pw123456\"}", PrefUtil.getDefault().getString("WifiMap", ""));
        assertEquals("HomeNet", toStep3.getStringExtra("wifiName"));
        assertEquals("pw123456", toStep3.getStringExtra("wifiPwd"));
        // type 1 marks EZ pairing; the AP test expects 2 for the same extra.
        assertEquals(1, toStep3.getIntExtra("type", 0));
        assertTrue(toStep3.hasExtra("token"));
        SetNetworkStep3Activity step3 = next(step2, SetNetworkStep3Activity.class);
        // The number rises with the seconds of the run.
        int shown = Integer.parseInt(text(step3, R.id.tv_progress));
        // One second of idling adds exactly one to the shown count, e.g. 5 becomes 6.
        idle(1000);
        assertEquals(String.valueOf(shown + 1), text(step3, R.id.tv_progress));
        // After two seconds in total, pairing has finished and the new robot is the home's first
        // device.
        idle(1000);
        assertEquals(Constant.deviceBean.devId, homeDevices().get(0).devId);
        SetNetStep4Activity step4 = next(step3, SetNetStep4Activity.class);
        assertEquals(step4.getString(R.string.add_device_success), text(step4, R.id.tv_tips));
        // After a success, confirm only closes step 4 and starts nothing. After a failure, it
        // opens step 5 instead.
        click(step4, R.id.btn_comfirm);
        assertTrue(step4.isFinishing());
        assertNull(shadowOf(step4).getNextStartedActivity());
        // Pausing and resuming the main screen makes its list show the newly paired device.
        main.pause().resume();
        idle(0);
        assertEquals(1, ((RecyclerView) main.get().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void step2RefusesWithoutTokenOrSsid() {
        main();
        // Saved so it can be put back once step 2 has been created.
        long home = Constant.homeId;
        // Opened before the home is known: the token fetch fails.
        Constant.homeId = -1;
        SetNetworkStep2Activity step2 = Robolectric.buildActivity(SetNetworkStep2Activity.class).setup().get();
        // Restored straight after setup, so only the token fetch made during setup sees -1.
        Constant.homeId = home;
        ((EditText) step2.findViewById(R.id.et_wifi_name)).setText("HomeNet");
        // Clicked before any idling, while the failed token fetch has left step 2 without a token.
        step2.findViewById(R.id.btn_confirm).performClick();
        assertEquals(step2.getString(R.string.get_token_fail), ShadowToast.getTextOfLatestToast());
        // Without a token there is a toast and no step 3.
        assertNull(shadowOf(step2).peekNextStartedActivity());
        // Confirm asked again; with the token the name is the phone's SSID, empty with no Wi-Fi.
        idle(0);
        assertEquals("", text(step2, R.id.et_wifi_name));
        // With the SSID empty, confirm refuses even though a password was typed.
        assertNull(confirmWifi(step2, "pw"));
        assertEquals(step2.getString(R.string.connect_wifi), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void apPairingWaitsForTheDeviceHotspot() {
        joinWifi("HomeNet");
        SetNetworkStep1Activity step1 = chooseModel(main().get());
        // AP mode is reached through the title-bar item that shows the ap_mode text, found by that
        // text rather than by an id.
        TestSupport.find(step1.findViewById(R.id.titlebar), step1.getString(R.string.ap_mode)).performClick();
        SetNetworkStep1APActivity ap1 = next(step1, SetNetworkStep1APActivity.class);
        click(ap1, R.id.btn_comfirm);
        SetNetworkStep2ApActivity ap2 = next(ap1, SetNetworkStep2ApActivity.class);
        // Lets AP step 2 load its token and the SSID before confirming.
        idle(0);
        // The home SSID typed in AP step 2 is passed on. The intent is only peeked, so next()
        // still builds the hotspot screen from it.
        assertEquals("HomeNet", confirmWifi(ap2, "pw123456").getStringExtra("wifiName"));
        SetnetworkStep3ApActivity hotspot = next(ap2, SetnetworkStep3ApActivity.class);
        // Still on the home Wi-Fi: the Wi-Fi settings open.
        click(hotspot, R.id.btn_comfirm);
        // The settings intent is consumed here so that the later peek sees only the start of step
        // 3.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(hotspot).getNextStartedActivity().getAction());
        // Once the phone reports this network, confirm on the hotspot screen moves on to step 3.
        joinWifi("SmartLife-1A2B");
        click(hotspot, R.id.btn_comfirm);
        Intent toStep3 = shadowOf(hotspot).peekNextStartedActivity();
        // type 2 marks AP pairing. The home Wi-Fi name and password from AP step 2 are carried
        // through the hotspot screen.
        assertEquals(2, toStep3.getIntExtra("type", 0));
        assertEquals("HomeNet", toStep3.getStringExtra("wifiName"));
        assertEquals("pw123456", toStep3.getStringExtra("wifiPwd"));
        SetNetworkStep3Activity step3 = next(hotspot, SetNetworkStep3Activity.class);
        // Two seconds, the time EZ pairing needed above.
        idle(2000);
        assertEquals(Constant.deviceBean.devId, homeDevices().get(0).devId);
        SetNetStep4Activity step4 = next(step3, SetNetStep4Activity.class);
        assertEquals(step4.getString(R.string.add_device_success), text(step4, R.id.tv_tips));
    }

    @Test
    public void activatorErrorShowsFailureAndItsReasons() {
        main();
        // Step 3 is started directly with a token that did not come from the token fetch, and the
        // pairing ends in failure.
        Intent intent = new Intent().putExtra("wifiName", "HomeNet").putExtra("wifiPwd", "pw").putExtra("type", 1)
                .putExtra("token", "not-given-by-the-cloud");
        SetNetworkStep3Activity step3 = Robolectric.buildActivity(SetNetworkStep3Activity.class, intent).setup().get();
        // One idle is enough for the failure to start step 4.
        idle(0);
        SetNetStep4Activity step4 = next(step3, SetNetStep4Activity.class);
        // The failure message is compared as a fixed literal, not a resource string.
        assertEquals("添加设备失败", text(step4, R.id.tv_tips));
        click(step4, R.id.btn_comfirm);
        // On failure, confirm leads to step 5 instead of just closing.
        next(step4, SetNetStep5Activity.class);
        // A failed pairing adds nothing to the home.
        assertEquals(0, homeDevices().size());
        // A code the table does not know keeps the SDK's message, so it still reads as a failure.
        assertEquals("device offline", step3.getError("2001", "device offline"));
    }

    @Test
    public void testLoopKeepsOnlyTheTestProductAndPairsAgain() {
        main();
        // A device with this product id is kept while the loop clears the home; the one with
        // D400_PID added next is removed within the first second.
        String kept = DeviceSide.addDevice("86", TestSupport.PHONE, "kept", "b2qexeugn5ke1xa1");
        DeviceSide.addDevice("86", TestSupport.PHONE, "other", Constant.D400_PID);
        Intent intent = new Intent().putExtra("wifiName", "HomeNet").putExtra("wifiPwd", "pw");
        SetNetworkStep3TestActivity loop = Robolectric.buildActivity(SetNetworkStep3TestActivity.class, intent).setup().get();
        idle(1000);
        // After one second only the kept device remains.
        assertEquals(1, homeDevices().size());
        assertEquals(kept, homeDevices().get(0).devId);
        // One second of the 30 s timeout.
        assertEquals("3", text(loop, R.id.tv_progress));
        // At 2.5 s a robot with D300_PID has been paired and is listed after the kept device.
        idle(1500);
        List<DeviceBean> paired = homeDevices();
        assertEquals(2, paired.size());
        assertEquals(Constant.D300_PID, paired.get(1).productId);
        // The loop removes that robot and pairs again, one run at a time.
        idle(3000);
        List<DeviceBean> again = homeDevices();
        // The count is still two: the previous robot was removed before the new one was added, so
        // its devId differs.
        assertEquals(2, again.size());
        assertNotEquals(paired.get(1).devId, again.get(1).devId);
    }

    @Test
    public void leavingTheTestLoopAfterAPairingStopsItsRestart() {
        main();
        Intent intent = new Intent().putExtra("wifiName", "HomeNet").putExtra("wifiPwd", "pw");
        ActivityController<SetNetworkStep3TestActivity> loop = Robolectric.buildActivity(SetNetworkStep3TestActivity.class, intent).setup();
        // 2.5 s is enough for one pairing, as the test above shows.
        idle(2500);
        String paired = homeDevices().get(0).devId;
        // Destroying the screen must also stop the scheduled remove-and-pair cycle.
        loop.pause().stop().destroy();
        idle(5000);
        // Five more seconds would cover another cycle. The same first device shows that none ran.
        assertEquals(paired, homeDevices().get(0).devId);
    }
}
