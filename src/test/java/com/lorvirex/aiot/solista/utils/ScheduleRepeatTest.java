package com.lorvirex.aiot.solista.utils;

import android.content.Context;

import com.lorvirex.aiot.solista.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The repeat days of a timer in words: its 7-character loops string, Sunday first. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleRepeatTest {

    @Test
    public void looperMesSaysOnceEveryDayOrTheDaysInWeekOrder() {
        Context c = RuntimeEnvironment.getApplication();
        assertEquals(c.getString(R.string.loop_once), CommonUtils.getLooperMes(c, "0000000"));
        assertEquals(c.getString(R.string.loop_every_day), CommonUtils.getLooperMes(c, "1111111"));
        assertEquals(c.getString(R.string.loop_sun) + " " + c.getString(R.string.loop_tue) + " "
                + c.getString(R.string.loop_sat), CommonUtils.getLooperMes(c, "1010001"));
    }
}
