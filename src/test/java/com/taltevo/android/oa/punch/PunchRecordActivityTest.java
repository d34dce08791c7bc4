package com.taltevo.android.oa.punch;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.oa.punch.activity.PunchRecordActivity;
import com.taltevo.android.router.Router;

import com.taltevo.android.ScreenRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The punch record, as the route "attendance/punchClockRecord" opens it: it asks for the month's
 * day statuses and for the chosen day.
 */
@RunWith(RobolectricTestRunner.class)
public class PunchRecordActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void asksForTheMonthAndTheDay() throws Exception {
        server.answer("techpark/punch/listPunchMonthStatus", "{\"errorCode\":200,\"response\":{\"dayStatus\":"
                + "[{\"punchDate\":" + System.currentTimeMillis() + ",\"exceptionStatus\":0,\"ruleType\":0}]}}");
        server.answer("techpark/punch/getPunchDayStatus", "{\"errorCode\":200,\"response\":{\"punchType\":0,"
                + "\"allPunchLogs\":[{\"punchType\":0,\"punchIntervalNo\":1,\"punchTime\":" + System.currentTimeMillis()
                + ",\"clockStatus\":0,\"statusString\":\"正常\"}]}}");

        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.open(launcher, "zl://attendance/punchClockRecord?organizationId=1"));
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        Robolectric.buildActivity(PunchRecordActivity.class, intent).setup().get();

        assertTrue(server.requested("/techpark/punch/listPunchMonthStatus"));
        assertTrue(server.requested("/techpark/punch/getPunchDayStatus"));
    }
}
