package com.taltevo.android.oa.punch;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.oa.punch.activity.PunchActivity;
import com.taltevo.android.router.Router;

import com.taltevo.android.ScreenRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Clocking in, as the route "attendance/punch" opens it: the punch tab asks for today's status
 * and the places a punch may be made from; its statistics tab shows the team's day.
 */
@RunWith(RobolectricTestRunner.class)
public class PunchActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void asksForTodaysStatusAndPlaces() throws Exception {
        server.answer("techpark/punch/getPunchDayStatus", "{\"errorCode\":200,\"response\":{\"punchDate\":" + System.currentTimeMillis() + ",\"punchType\":0,"
                + "\"punchIntervalNo\":1,\"timeRuleName\":\"早班\",\"intervals\":[{\"punchIntervalNo\":1,\"punchLogs\":"
                + "[{\"punchType\":0,\"punchIntervalNo\":1,\"ruleTime\":32400000},{\"punchType\":1,\"punchIntervalNo\":1,\"ruleTime\":64800000}]}]}}");
        server.answer("techpark/punch/listPunchSupportiveAddress", "{\"errorCode\":200,\"response\":{\"geoPoints\":"
                + "[{\"latitude\":22.54,\"longitude\":113.95,\"distance\":300,\"description\":\"科技园\"}]}}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);

        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.open(launcher, "zl://attendance/punch?organizationId=1&appId=2"));
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        Robolectric.buildActivity(PunchActivity.class, intent).setup().get();

        assertTrue(server.requested("/techpark/punch/getPunchDayStatus"));
        assertTrue(server.requested("/techpark/punch/listPunchSupportiveAddress"));
    }

    @Test
    public void showsTheTeamsDayOnTheStatisticsTab() throws Exception {
        Activity screen = StatisticsScreens.openStatistics(server);

        assertTrue(server.requested("/techpark/punch/checkUserStatisticPrivilege"));
        assertTrue(server.requested("/techpark/punch/dailyStatisticsByDepartment"));
        assertTrue(server.shows(screen, "研发部"));
        assertTrue(server.shows(screen, "迟到"));
    }
}
