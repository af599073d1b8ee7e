/*
 * Robolectric tests of CommandUtils in both directions: commands sent to a device and reports
 * parsed into beans. Sending goes to a java.lang.reflect.Proxy of ITuyaDevice that records the
 * first argument of each publishDps call, so the callbacks passed along are never called. Reports
 * go through parseCommand, and the beans it posts on the default EventBus are collected by Heard.
 * initD900Map or initD400Map must run before either direction, since dp numbers and values come
 * from whichever table was loaded last.
 */
package com.lorvirex.aiot.solista.utils;

import com.lorvirex.aiot.solista.Constant;
import com.lorvirex.aiot.solista.TestSupport;
import com.lorvirex.aiot.solista.bean.CleanArea;
import com.lorvirex.aiot.solista.bean.CleanStatusBean;
import com.lorvirex.aiot.solista.bean.CleanSwtichBean;
import com.lorvirex.aiot.solista.bean.CleanTime;
import com.lorvirex.aiot.solista.bean.ConsumableBean;
import com.lorvirex.aiot.solista.bean.ElectricityBean;
import com.lorvirex.aiot.solista.bean.FanStatusBean;
import com.lorvirex.aiot.solista.bean.FaultBean;
import com.lorvirex.aiot.solista.bean.OnlineBean;
import com.lorvirex.aiot.solista.bean.PressureBean;
import com.lorvirex.aiot.solista.bean.TestBean;
import com.lorvirex.aiot.solista.bean.WaterStatusBean;
import com.lorvirex.aiot.solista.bean.WorkStatusBean;
import com.tuya.smart.sdk.api.ITuyaDevice;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The data-point rules: each command key goes out on its dp of the loaded table, and reports come
 * back as the beans the screens subscribe to.
 */
@RunWith(RobolectricTestRunner.class)
public class CommandUtilsTest {
    /**
     * JSON strings passed to publishDps, in call order.
     */
    private final List<String> sent = new ArrayList<>();
    /** Records what the app publishes. */
    private final ITuyaDevice device = (ITuyaDevice) Proxy.newProxyInstance(ITuyaDevice.class.getClassLoader(),
            new Class<?>[]{ITuyaDevice.class}, (proxy, method, args) -> {
                // Only publishDps calls are recorded; a call to any other method returns null.
                if (method.getName().equals("publishDps")) {
                    sent.add((String) args[0]);
                }
                return null;
            });
    private final Heard heard = new Heard();

    /**
     * Subscribes to Object, so it hears every event posted on the default bus; setUp registers it
     * and tearDown unregisters it, so it hears only its own test.
     */
    public static class Heard {
        final List<Object> beans = new ArrayList<>();

        @Subscribe
        public void on(Object bean) {
            beans.add(bean);
        }

        <T> T one(Class<T> type) {
            // Keeps overwriting found, so the last bean of the type is returned, or null when none
            // was heard.
            T found = null;
            for (Object b : beans) {
                if (type.isInstance(b)) {
                    found = type.cast(b);
                }
            }
            return found;
        }
    }

    @Before
    public void setUp() {
        TestSupport.reset();
        EventBus.getDefault().register(heard);
    }

    @After
    public void tearDown() {
        // Unregistering keeps this test's Heard from collecting the next test's events.
        EventBus.getDefault().unregister(heard);
    }

    private static Object command(String key) {
        // Gives the value a command key sends under the loaded table; a key not in the table
        // throws a NullPointerException.
        return Constant.commandMap.get(key).getMethod();
    }

    private void sendAll() {
        // One command of each kind, in a fixed order that the expected strings follow entry by
        // entry; null goes in as the callback argument each time.
        CommandUtils.pushCleanSwtichOpen(null, device);
        CommandUtils.pushCleanSwtichOff(null, device);
        CommandUtils.startClean(command(Constant.CLEAN_WALL), null, device);
        CommandUtils.startClean(command(Constant.FIND_STA), null, device);
        CommandUtils.move(command(Constant.MOVE_LEFT), null, device);
        CommandUtils.selectWindPower(command(Constant.FAN_MAX), null, device);
        CommandUtils.selectWater(command(Constant.WATER_MIN), null, device);
        CommandUtils.resetConsumable(null, device,
                Collections.singletonMap(Constant.commandMap.get(Constant.RESET_HEPA).getDp(), command(Constant.RESET_HEPA)));
    }

    @Test
    public void eachKeyGoesOutOnItsDpOfBothTables() {
        Constant.initD900Map();
        sendAll();
        // Pressure and time are sent only with the D900 table loaded; the time goes out unchanged
        // as a number.
        CommandUtils.setPressureState(command(Constant.PRESSURE_STATE_OFF), null, device);
        CommandUtils.setTime(2090507, null, device);
        // The same keys differ by table: the clean switch is true/false on dp 2 under D900 but
        // "1"/"0" on dp 112 under D400, and FAN_MAX is {"14":"4"} against {"104":"FANMAX"}.
        assertEquals("[{\"2\":true}, {\"2\":false}, {\"3\":\"wall_follow\"}, {\"3\":\"chargego\"}, {\"4\":\"turn_left\"}, "
                + "{\"14\":\"4\"}, {\"101\":\"2\"}, {\"12\":true}, {\"107\":0}, {\"106\":2090507}]", sent.toString());
        // Cleared so the second table's output is compared on its own.
        sent.clear();
        Constant.initD400Map();
        sendAll();
        assertEquals("[{\"112\":\"1\"}, {\"112\":\"0\"}, {\"102\":\"clean_wall\"}, {\"102\":\"find_sta\"}, {\"105\":\"MoveLeft\"}, "
                + "{\"104\":\"FANMAX\"}, {\"120\":\"water_small\"}, {\"115\":true}]", sent.toString());
    }

    @Test
    public void d900ReportsBecomeBeans() {
        Constant.initD900Map();
        // Fourteen dps give thirteen beans: one each for the switch, clean status, work status,
        // battery, fan, area, time, water, pressure and online, and three consumables.
        CommandUtils.parseCommand("{\"2\":true,\"3\":\"random\",\"5\":\"CLEANING\",\"6\":80,\"7\":50,\"8\":40,\"9\":30,"
                + "\"14\":\"4\",\"16\":123,\"17\":45,\"101\":\"2\",\"106\":2090507,\"107\":3,\"99\":1}");
        assertEquals(13, heard.beans.size());
        assertEquals(Boolean.TRUE, heard.one(CleanSwtichBean.class).getStatus());
        assertEquals("random", heard.one(CleanStatusBean.class).getCleanStatus());
        assertEquals("CLEANING", heard.one(WorkStatusBean.class).getWorkStatus());
        assertEquals(80, heard.one(ElectricityBean.class).getElectricity());
        assertEquals("4", heard.one(FanStatusBean.class).getFanStatus());
        // Area arrives in tenths: 123 gives 12.3.
        assertEquals(12.3f, heard.one(CleanArea.class).getArea(), 0.001f);
        assertEquals(45, heard.one(CleanTime.class).getTime());
        assertEquals("2", heard.one(WaterStatusBean.class).getWaterStatus());
        assertEquals(3, heard.one(PressureBean.class).getPressure());
        int[] life = new int[4];
        for (Object b : heard.beans) {
            if (b instanceof ConsumableBean) {
                // Each consumable's life is stored at the index of its type: dps 7, 8 and 9 give
                // 50, 40 and 30 at indexes 1 to 3, and index 0 stays 0.
                life[((ConsumableBean) b).getType()] = ((ConsumableBean) b).getLife();
            }
        }
        assertEquals("[0, 50, 40, 30]", java.util.Arrays.toString(life));
        // OnlineBean carries no checked value; only its presence is checked.
        assertEquals(OnlineBean.class, heard.one(OnlineBean.class).getClass());
        assertNull(heard.one(FaultBean.class));
    }

    @Test
    public void d400ReportsSwitchAsTextFaultsAsTextAndTestSamples() {
        Constant.initD400Map();
        // Four dps give three distinct beans: 112 the switch as the text "0", 17 a fault text
        // built from its number, 105 a TestBean with the raw string; 106 adds none.
        CommandUtils.parseCommand("{\"112\":\"0\",\"17\":5,\"105\":\"a5a50102\",\"106\":1}");
        assertEquals(3, heard.beans.size());
        assertEquals("0", heard.one(CleanSwtichBean.class).getStatus());
        assertEquals("故障代码：5", heard.one(FaultBean.class).getFaultStr());
        assertEquals("a5a50102", heard.one(TestBean.class).getData());
        heard.beans.clear();
        // Fault code 0 posts no bean at all.
        CommandUtils.parseCommand("{\"17\":0}");
        assertEquals(0, heard.beans.size());
        assertEquals("无故障", CommandUtils.getMsgByFault(RuntimeEnvironment.getApplication(), "null"));
        // getCleanModeName reads the mode from a whole report string on either table's dp, 102 or
        // 3, even though only the D400 table is loaded.
        assertEquals("沿边", CommandUtils.getCleanModeName(RuntimeEnvironment.getApplication(), "{\"102\":\"clean_wall\"}"));
        assertEquals("回充", CommandUtils.getCleanModeName(RuntimeEnvironment.getApplication(), "{\"3\":\"chargego\"}"));
    }
}
