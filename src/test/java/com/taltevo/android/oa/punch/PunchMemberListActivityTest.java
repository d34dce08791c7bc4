/*
 * Opens the statistics tab and clicks its member-list entry. It then checks that the opened screen
 * asks for the department's members and shows the one returned.
 */
package com.taltevo.android.oa.punch;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The department's members, opened from the team's day statistics: fetched and listed. */
@RunWith(RobolectricTestRunner.class)
public class PunchMemberListActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheDepartmentsMembers() throws Exception {
        // memberCount 1 matches the single member in the list.
        server.answer("techpark/punch/listMembersOfDepartment", "{\"errorCode\":200,\"response\":{\"memberCount\":1,"
                + "\"punchMemberDTOS\":[{\"userId\":5,\"detailId\":6,\"contractName\":\"孙八\"}]}}");
        Activity statistics = StatisticsScreens.openStatistics(server);

        // Runs 300 ms of the main looper's posted and delayed work before the entry is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Clicked by id, so the entry's label is not relied on.
        statistics.findViewById(R.id.oa_punch_statistics_member_list).performClick();
        Activity screen = server.next(statistics);

        // The member request comes from the new screen, after the click.
        assertTrue(server.requested("/techpark/punch/listMembersOfDepartment"));
        assertTrue(server.shows(screen, "孙八"));
    }
}
