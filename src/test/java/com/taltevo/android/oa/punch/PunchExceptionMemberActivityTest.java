/*
 * Opens the statistics tab and taps its 请假 (leave) line. It then checks that the opened screen
 * requests that line's members and lists the one returned.
 */
package com.taltevo.android.oa.punch;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A request line of the team's day statistics ("请假") opens its members (request list fragment),
 * fetched and listed.
 */
@RunWith(RobolectricTestRunner.class)
public class PunchExceptionMemberActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheMembersOfARequestLine() throws Exception {
        // The reply names the current item 请假 with itemType 0 and carries one member.
        server.answer("techpark/punch/listMembersOfAPunchExceptionRequest", "{\"errorCode\":200,\"response\":{\"currentItem\":"
                + "{\"itemType\":0,\"itemName\":\"请假\",\"num\":1},\"punchMemberDTOS\":[{\"userId\":5,\"detailId\":6,\"contractName\":\"钱七\"}]}}");
        Activity statistics = StatisticsScreens.openStatistics(server);

        // The 请假 tapped here is the statistics tab's line, shown before the member screen exists.
        Taps.tap(statistics, "请假");
        Activity screen = server.next(statistics);

        // The member request is made by the new screen, only after the tap.
        assertTrue(server.requested("/techpark/punch/listMembersOfAPunchExceptionRequest"));
        assertTrue(server.shows(screen, "钱七"));
    }
}
