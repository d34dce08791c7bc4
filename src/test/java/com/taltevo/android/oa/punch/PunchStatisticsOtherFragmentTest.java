/*
 * Follows the team's month page to its member list and then to one member. It primes the
 * department month, the member list and the member's month, all stamped with the current month. A
 * signed-in user is stored in the app's user cache before the page is used. The last screen must
 * request the member's month and show its counts and leave line.
 */
package com.taltevo.android.oa.punch;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.oa.punch.activity.PunchActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.rest.user.UserInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A member's month, opened from the team's month page: its member list, then a member; the
 * member's month the server gives is shown under the member's name.
 */
@RunWith(RobolectricTestRunner.class)
public class PunchStatisticsOtherFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheMembersMonth() throws Exception {
        String month = PunchStatisticsFragmentTest.month();
        // The department month carries no lists; it only needs the current month stamp.
        server.answer("techpark/punch/monthlyStatisticsByDepartment", "{\"errorCode\":200,\"response\":{\"statisticsMonth\":\"" + month + "\"}}");
        server.answer("techpark/punch/listMembersOfDepartment", "{\"errorCode\":200,\"response\":{\"memberCount\":1,"
                + "\"punchMemberDTOS\":[{\"userId\":5,\"detailId\":6,\"contractName\":\"孙八\"}]}}");
        server.answer("techpark/punch/monthlyStatisticsByMember", "{\"errorCode\":200,\"response\":{\"statisticsMonth\":\""
                + month + "\",\"workDayCount\":19,\"restDayCount\":9,"
                + "\"exceptionRequestStatisticsList\":[{\"itemName\":\"病假\",\"itemType\":0,\"num\":1,\"unit\":\"次\"}]}}");

        // Cast to reach the statistics fragment's month page directly.
        PunchActivity statistics = (PunchActivity) StatisticsScreens.openStatistics(server);
        // the page reads who is signed in from the user's info the app keeps
        UserInfo me = new UserInfo();
        // 7 differs from the listed member's userId 5, so the month shown at the end belongs to
        // another user.
        me.id = 7L;
        UserCacheSupport.update(RuntimeEnvironment.getApplication(), me);
        Taps.tap(statistics, "团队（月）");
        Taps.assertRequested(server, "/techpark/punch/monthlyStatisticsByDepartment");
        // Found within the month page's own view, so the entry of that page is the one clicked.
        statistics.mPunchStatisticsFragment.monthFragment.getView().findViewById(R.id.oa_punch_statistics_member_list).performClick();
        // server.next gives the member list that the click started.
        Activity members = server.next(statistics);
        Taps.assertShows(server, members, "孙八");
        Taps.tap(members, "孙八");
        // Tapping the member's name opens the member's month.
        Activity screen = server.next(members);

        Taps.assertRequested(server, "/techpark/punch/monthlyStatisticsByMember");
        // Built from workDayCount 19 and restDayCount 9 in the member reply.
        Taps.assertShows(server, screen, "出勤：19天 休息：9天");
        Taps.assertShows(server, screen, "病假");
    }
}
