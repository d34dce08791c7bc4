/*
 * Opens the statistics tab and switches to each month page in turn. The monthly reply is stamped
 * with the current month, and the test checks that the request is made and the reply's items are
 * shown. month() is shared with the member-month test, so both stamp their replies the same way.
 */
package com.taltevo.android.oa.punch;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The statistics tab's month pages, "团队（月）" and "我的（月）": each shows the month the server gives. */
@RunWith(RobolectricTestRunner.class)
public class PunchStatisticsFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    /** The month a reply must name to be shown (the pages drop a reply for another month). */
    static String month() {
        // Four-digit year then two-digit month, from the current clock, so the stamp follows the
        // month the test runs in.
        return new SimpleDateFormat("yyyyMM").format(new Date());
    }

    @Test
    public void showsTheTeamsMonth() throws Exception {
        // Both lists are checked: 早退 from the punch status list and 出差 from the request list.
        server.answer("techpark/punch/monthlyStatisticsByDepartment", "{\"errorCode\":200,\"response\":{\"statisticsMonth\":\""
                + month() + "\",\"punchStatusStatisticsList\":[{\"itemName\":\"早退\",\"itemType\":2,\"num\":4,\"unit\":\"人\"}],"
                + "\"exceptionRequestStatisticsList\":[{\"itemName\":\"出差\",\"itemType\":1,\"num\":3,\"unit\":\"人\"}]}}");
        Activity screen = StatisticsScreens.openStatistics(server);
        // The page's request follows this tap, so it is checked with the waiting assertion.
        Taps.tap(screen, "团队（月）");

        Taps.assertRequested(server, "/techpark/punch/monthlyStatisticsByDepartment");
        Taps.assertShows(server, screen, "早退");
        Taps.assertShows(server, screen, "出差");
    }

    @Test
    public void showsMyMonth() throws Exception {
        // workDayCount and restDayCount make up the summary line checked below.
        server.answer("techpark/punch/monthlyStatisticsByMember", "{\"errorCode\":200,\"response\":{\"statisticsMonth\":\""
                + month() + "\",\"workDayCount\":20,\"restDayCount\":8,"
                + "\"punchStatusStatisticsList\":[{\"itemName\":\"缺卡\",\"itemType\":3,\"num\":2,\"unit\":\"次\"}]}}");
        Activity screen = StatisticsScreens.openStatistics(server);
        Taps.tap(screen, "我的（月）");

        Taps.assertRequested(server, "/techpark/punch/monthlyStatisticsByMember");
        // The line is built from workDayCount 20 and restDayCount 8 in the reply.
        Taps.assertShows(server, screen, "出勤：20天 休息：8天");
        Taps.assertShows(server, screen, "缺卡");
    }
}
