/*
 * Covers three flows of the punch screen, each opened by route with canned replies. The first
 * checks that opening the punch tab asks for the day status and the allowed places, and that the
 * clock sits inside its ring. Tapping the clock must send the device's coordinates and show the
 * returned late status. The second checks that a finished day lists one row per interval, even
 * when an interval's status is empty. The third checks that the statistics tab shows the team's
 * day.
 */
package com.taltevo.android.oa.punch;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;

/**
 * Clocking in, as the route "attendance/punch" opens it: the punch tab asks for today's status
 * and the places a punch may be made from, its clock punches from where the device is and shows
 * the punch the server keeps; its statistics tab shows the team's day.
 */
@RunWith(RobolectricTestRunner.class)
public class PunchActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void clocksInFromThePlaceAndShowsThePunch() throws Exception {
        // ruleTime values are times of day in ms: 32400000 is 9 × 3600000 (09:00) and 64800000 is
        // 18 × 3600000 (18:00), the interval's two punches.
        server.answer("techpark/punch/getPunchDayStatus", "{\"errorCode\":200,\"response\":{\"punchDate\":" + System.currentTimeMillis() + ",\"punchType\":0,"
                + "\"punchIntervalNo\":1,\"timeRuleName\":\"早班\",\"intervals\":[{\"punchIntervalNo\":1,\"punchLogs\":"
                + "[{\"punchType\":0,\"punchIntervalNo\":1,\"ruleTime\":32400000},{\"punchType\":1,\"punchIntervalNo\":1,\"ruleTime\":64800000}]}]}}");
        // One allowed place at the same coordinates the device is put at below, with 300 as its
        // distance.
        server.answer("techpark/punch/listPunchSupportiveAddress", "{\"errorCode\":200,\"response\":{\"geoPoints\":"
                + "[{\"latitude\":22.54,\"longitude\":113.95,\"distance\":300,\"description\":\"科技园\"}]}}");
        // clockStatus 1 in this reply is expected to show as (迟到).
        server.answer("techpark/punch/punchClock", "{\"errorCode\":200,\"response\":{\"punchCode\":1,\"punchTime\":\"2026-12-14 09:05:00\",\"clockStatus\":1}}");
        // Set before opening, so the punch request can be checked for these coordinates.
        StatisticsScreens.locateAt(22.54, 113.95);

        Activity screen = server.open("zl://attendance/punch?organizationId=1&appId=2");
        // Both requests have been made by the time open returns, so no wait is needed.
        assertTrue(server.requested("/techpark/punch/getPunchDayStatus"));
        assertTrue(server.requested("/techpark/punch/listPunchSupportiveAddress"));
        View control = screen.findViewById(R.id.ll_punch_clock);
        // The control is clicked only once it is visible and measured.
        assertTrue("the punch control is not laid out", server.await(() -> control.isShown() && control.getHeight() > 0));
        ImageView circle = screen.findViewById(R.id.iv_circle_01);
        // The ring image must be drawn and taller than the control it surrounds.
        assertTrue("the punch circle is not seen around the clock", circle.getDrawable() != null && circle.getHeight() > control.getHeight());
        control.performClick();

        Taps.assertRequested(server, "/techpark/punch/punchClock");
        String sent = URLDecoder.decode(server.server.lastRequest("/techpark/punch/punchClock").body, "UTF-8");
        // Matched as substrings of the decoded body, so parameter names and order do not matter.
        assertTrue(sent, sent.contains("22.54") && sent.contains("113.95"));
        Taps.assertShows(server, screen, "(迟到)");
        // The success mark must be visible once the punch reply is shown.
        assertTrue(screen.findViewById(R.id.iv_success).isShown());
    }

    @Test
    public void showsEveryIntervalOfAFinishedDay() throws Exception {
        // Both intervals share these logs: 32400000 ms is 09:00 and 43200000 ms is 12:00.
        String logs = "\"punchLogs\":[{\"punchType\":0,\"ruleTime\":32400000,\"clockStatus\":0},{\"punchType\":1,\"ruleTime\":43200000,\"clockStatus\":0}]";
        // the day is done; its first interval's status is not worked out yet
        server.answer("techpark/punch/getPunchDayStatus", "{\"errorCode\":200,\"response\":{\"punchDate\":" + System.currentTimeMillis()
                + ",\"punchType\":3,\"punchIntervalNo\":2,\"intervals\":[{\"punchIntervalNo\":1,\"status\":\"\"," + logs + "},"
                + "{\"punchIntervalNo\":2,\"status\":\"0\"," + logs + "}]}}");
        StatisticsScreens.locateAt(22.54, 113.95);

        // Only the day status is primed; it alone drives the log rows.
        Activity screen = server.open("zl://attendance/punch?organizationId=1&appId=2");

        // One child per interval: 2 intervals give 2 rows, including the one whose status is an
        // empty string.
        assertTrue(server.await(() -> {
            LinearLayout rows = screen.findViewById(R.id.linear_punch_logs_container);
            return rows != null && rows.getChildCount() == 2;
        }));
    }

    @Test
    public void showsTheTeamsDayOnTheStatisticsTab() throws Exception {
        // No replies are primed here; what the tab shows comes from what the helper arranges.
        Activity screen = StatisticsScreens.openStatistics(server);

        // Opening the tab checks the user's statistic privilege as well as fetching the daily
        // numbers by department.
        assertTrue(server.requested("/techpark/punch/checkUserStatisticPrivilege"));
        assertTrue(server.requested("/techpark/punch/dailyStatisticsByDepartment"));
        assertTrue(server.shows(screen, "研发部"));
        // 迟到 is one of the team's day lines.
        assertTrue(server.shows(screen, "迟到"));
    }
}
