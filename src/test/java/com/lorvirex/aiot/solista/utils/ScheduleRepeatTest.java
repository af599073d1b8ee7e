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
        assertEquals(c.getString(R.string.sunday) + " " + c.getString(R.string.tuesday) + " "
                + c.getString(R.string.saturday), CommonUtils.getLooperMes(c, "1010001"));
    }
}
