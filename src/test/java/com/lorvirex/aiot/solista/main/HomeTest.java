/*
 * Robolectric tests for the main screen JYMainActivity, its device list, the older MainActivity
 * reached through LoginActivity, and the MyUmengMsgService push service. Each test starts from
 * TestSupport.reset, signs in or creates an account, and seeds devices through DeviceSide. It then
 * drives the screens and idles the main looper so that SDK callbacks posted there run before the
 * assertions. The helpers startMain, list, names, icon and homes read the screen and the home list
 * the SDK returns. Some checks go past the views to the static Constant fields, such as homeId,
 * deviceBean and curPid, which the screens set as a side effect.
 */
package com.lorvirex.aiot.solista.main;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.TestSupport;
import com.lorvirex.aiot.solista.login.LoginActivity;
import com.lorvirex.aiot.solista.service.MyUmengMsgService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.stub.DeviceSide;
import com.umeng.message.PushAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, the device list tab, the older main screen and the push message service. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * SDK answers and view updates are posted to the main looper, so this runs every task due now
     * before a test reads the screen.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signed in, the launcher's confirm opens JYMainActivity, which is started as the app starts it. */
    private static JYMainActivity startMain() {
        PermissionIllustrateActivity launcher = Robolectric.setupActivity(PermissionIllustrateActivity.class);
        launcher.findViewById(R.id.btn_comfirm).performClick();
        // Built from the intent the launcher actually started, so whatever extras it put there
        // reach the main screen unchanged.
        JYMainActivity main = Robolectric.buildActivity(JYMainActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        idle();
        return main;
    }

    private static RecyclerView list(android.app.Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /**
     * Reads tv_name row by row over the adapter's count; findViewHolderForAdapterPosition gives
     * null for a row that is not laid out, so this relies on every row fitting on screen.
     */
    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private static int icon(ImageView v) {
        // Gives the drawable resource id the image was created from, so a test can compare it with
        // R.drawable constants.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private static List<HomeBean> homes() {
        List<HomeBean> homes = new ArrayList<>();
        // The callback only fills the local list; the idle below lets it run before the list is
        // returned, and onError throws so that a failed query fails the test.
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> list) {
                homes.addAll(list);
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
        idle();
        return homes;
    }

    @Test
    public void mainScreenSwitchesPagesRegistersPushAndExitsOnSecondBack() {
        String uid = TestSupport.signIn();
        JYMainActivity main = startMain();
        // The main screen starts the push service and adds the signed-in uid as the only alias of
        // type TUYA_SMART.
        assertEquals(MyUmengMsgService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        assertEquals(Collections.singleton(uid), PushAgent.getInstance(main).aliases("TUYA_SMART"));
        ViewPager pager = main.findViewById(R.id.view_pager);
        ImageView home = main.findViewById(R.id.iv_home), personal = main.findViewById(R.id.iv_personal);

        // Tapping the person icon moves the pager to page 1 and swaps both icons, and setting page
        // 0 directly swaps them back, so the icons follow the pager and not only the taps.
        personal.performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.drawable.ic_person_select, icon(personal));
        assertEquals(R.drawable.ic_home_unselect, icon(home));
        pager.setCurrentItem(0);
        idle();
        assertEquals(R.drawable.ic_home_select, icon(home));
        assertEquals(R.drawable.ic_person_unselect, icon(personal));

        SecurityManager old = System.getSecurityManager();
        // System.exit is turned into a SecurityException carrying the status, so the JVM survives;
        // the empty checkPermission lets every other check pass, including restoring the old
        // manager in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The first back only shows the toast.
            main.onBackPressed();
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            // Waiting 2500 ms lets the 2 s window lapse, so the next back shows the toast again
            // (count 2) instead of exiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            main.onBackPressed();
            assertEquals(2, ShadowToast.shownToastCount());
            // This third back comes within 2 s of the second, so the app calls exit(0) and the
            // catch block receives "exit 0"; reaching fail means it did not exit.
            main.onBackPressed();
            fail("a second back within 2 s ends the app");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
    }

    @Test
    public void deviceListOpensDevicesAndAddingAndReloadsWhenShownAgain() {
        TestSupport.signIn();
        String devId = DeviceSide.addDevice("86", TestSupport.PHONE, "Robo", Constant.D900_PID);
        ActivityController<JYMainActivity> controller = Robolectric.buildActivity(JYMainActivity.class).setup();
        idle();
        JYMainActivity main = controller.get();
        RecyclerView rv = list(main);
        assertEquals(Collections.singletonList("Robo"), names(rv));
        // Opening the list also stores the id of the first home from the SDK in Constant.homeId.
        assertEquals(homes().get(0).getHomeId(), Constant.homeId);

        // A row tap sends id, name and isShare=false to the detail screen and, before that, sets
        // Constant.deviceBean and Constant.curPid to the tapped device's values.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(JYDeviceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(devId, detail.getStringExtra("id"));
        assertEquals("Robo", detail.getStringExtra("name"));
        assertFalse(detail.getBooleanExtra("isShare", true));
        assertEquals(devId, Constant.deviceBean.devId);
        assertEquals(Constant.D900_PID, Constant.curPid);

        main.findViewById(R.id.ib_add_device).performClick();
        idle();
        assertEquals(AddDevieActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The device is added while the screen is stopped, and both rows appear after restart and
        // resume, so the list reloads each time it is shown again.
        controller.pause().stop();
        DeviceSide.addDevice("86", TestSupport.PHONE, "Paired", Constant.D400_PID);
        controller.restart().start().resume();
        idle();
        assertEquals(java.util.Arrays.asList("Robo", "Paired"), names(rv));
    }

    @Test
    public void noHomeYetCreatesOneAndShowsTheEmptyView() {
        TestSupport.signIn();
        JYMainActivity main = startMain();
        // The account starts with no home; opening the main screen creates exactly one and stores
        // its id.
        List<HomeBean> homes = homes();
        assertEquals(1, homes.size());
        assertEquals(homes.get(0).getHomeId(), Constant.homeId);
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_view).getVisibility());
        assertEquals(main.getString(R.string.no_device), ((TextView) ((ViewGroup) main.findViewById(R.id.empty_view)).getChildAt(0)).getText().toString());
        assertEquals(0, list(main).getAdapter().getItemCount());
    }

    @Test
    public void sharedDevicesListedAfterOwnedOnes() {
        TestSupport.signIn();
        TestSupport.shareFromOther();
        DeviceSide.addDevice("86", TestSupport.PHONE, "Mine", Constant.D400_PID);
        RecyclerView rv = list(startMain());
        // The shared device is listed after the owned one even though it was shared before the
        // owned device was added.
        assertEquals(java.util.Arrays.asList("Mine", "Theirs"), names(rv));
        // The share label is VISIBLE on shared rows and INVISIBLE, not GONE, on owned ones, so
        // both kinds of rows keep the same layout.
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_share).getVisibility());
        assertEquals(View.INVISIBLE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_share).getVisibility());
    }

    @Test
    public void olderMainScreenFromLoginListsOpensOnlineAndRemovesOwned() {
        // Only an account is created here, with no sign-in, so the session comes from the login
        // screen itself.
        DeviceSide.addAccount("86", TestSupport.PHONE, TestSupport.PWD);
        String online = DeviceSide.addDevice("86", TestSupport.PHONE, "Online", Constant.D400_PID);
        String offline = DeviceSide.addDevice("86", TestSupport.PHONE, "Offline", Constant.D400_PID);
        DeviceSide.setOnline(offline, false);
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_account)).setText(TestSupport.PHONE);
        ((TextView) login.findViewById(R.id.et_pwd)).setText(TestSupport.PWD);
        login.findViewById(R.id.btn_login).performClick();
        idle();
        // The intent the login screen started is kept so that MainActivity can be built from it.
        Intent next = shadowOf(login).getNextStartedActivity();
        // The nickname is changed before MainActivity opens, so tv_user_name shows "Bob"; both
        // callbacks are empty because only the name it leaves behind matters.
        TuyaHomeSdk.getUserInstance().reRickName("Bob", new IReNickNameCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String code, String error) {
            }
        });
        idle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        RecyclerView rv = list(main);
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(java.util.Arrays.asList("Online", "Offline"), names(rv));
        assertEquals("Bob", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());

        // Tapping the offline row starts nothing; only the online row opens DeviceDetailActivity
        // with its id.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(online, detail.getStringExtra("id"));

        // Holding a row opens a confirm dialog naming the device and starts no activity; OK
        // removes the row from the list and the device from the home in the cloud, leaving one.
        TestSupport.hold(rv.findViewHolderForAdapterPosition(0).itemView);
        assertNull(shadowOf(main).getNextStartedActivity());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定删除设备“Online”吗？", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        ask.findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals(Collections.singletonList("Offline"), names(rv));
        assertEquals(1, homes().get(0).getDeviceList().size());
    }

    @Test
    public void pushedMessageBecomesANotificationWhileTheServiceRuns() {
        String uid = TestSupport.signIn();
        ActivityController<JYMainActivity> controller = Robolectric.buildActivity(JYMainActivity.class).setup();
        idle();
        // The service intent the main screen started is reused to build the service, as the system
        // would.
        Intent started = shadowOf(controller.get()).getNextStartedService();
        ServiceController<MyUmengMsgService> service = Robolectric.buildService(MyUmengMsgService.class, started).create();
        // deliver reports true when a message reaches the uid's alias, and the running service
        // posts it as a notification with that text.
        assertTrue(PushAgent.deliver(uid, "清扫完成"));
        idle();
        NotificationManager nm = (NotificationManager) service.get().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        assertEquals("清扫完成", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentText());

        controller.pause().stop().destroy();
        // Destroying the main screen stops the very service it started.
        assertEquals(started.getComponent(), shadowOf(controller.get()).getNextStoppedService().getComponent());
        service.destroy();
        // A new service instance, as when the main screen opens again, does not reuse an id.
        Robolectric.buildService(MyUmengMsgService.class, started).create();
        PushAgent.deliver(uid, "再次清扫完成");
        idle();
        // The count reaches 2, so the second notification does not replace the first.
        assertEquals(2, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void storedSessionThatTheCloudEndedOpensMainWithoutAlias() {
        TestSupport.signIn();
        // The cloud ends the stored session, yet the main screen still opens, with no push alias
        // registered.
        DeviceSide.endSession();
        JYMainActivity main = startMain();
        assertTrue(PushAgent.getInstance(main).aliases("TUYA_SMART").isEmpty());
    }

    @Test
    public void deviceListAnswerAfterItsViewIsGoneIsDropped() {
        TestSupport.signIn();
        ActivityController<JYMainActivity> controller = Robolectric.buildActivity(JYMainActivity.class).setup();
        idle();
        ((SmartRefreshLayout) controller.get().findViewById(R.id.refreshLayout)).autoRefresh();
        // Destroyed before idling, so the refresh answer is only delivered after the views are
        // gone.
        controller.pause().stop().destroy();
        idle();
    }
}
