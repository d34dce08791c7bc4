package com.taltevo.android.oa.punch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The punch record, as the route "attendance/punchClockRecord" opens it: today's status leads to
 * the month's day statuses, and then the chosen day's punches are listed.
 */
@RunWith(RobolectricTestRunner.class)
public class PunchRecordActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheMonthAndTheDay() throws Exception {
        long now = System.currentTimeMillis();
        server.answer("techpark/punch/listPunchMonthStatus", "{\"errorCode\":200,\"response\":{\"dayStatus\":"
                + "[{\"punchDate\":" + now + ",\"exceptionStatus\":0,\"ruleType\":0}]}}");
        server.answer("techpark/punch/getPunchDayStatus", "{\"errorCode\":200,\"response\":{\"punchDate\":" + now
                + ",\"punchIntervalNo\":1,\"allPunchLogs\":[{\"punchType\":0,\"punchIntervalNo\":1,\"ruleTime\":32400000,"
                + "\"punchTypeDisplay\":\"上班签到\"}]}}");

        Activity screen = server.open("zl://attendance/punchClockRecord?organizationId=1");

        assertTrue(server.requested("/techpark/punch/listPunchMonthStatus"));
        assertTrue(server.shows(screen, "上班签到"));
        // the row is not yet punched and has no status: neither its punch info nor the head status shows
        assertFalse(screen.findViewById(R.id.tv_punch_time).isShown());
        assertFalse(screen.findViewById(R.id.tv_head_status).isShown());
    }
}
