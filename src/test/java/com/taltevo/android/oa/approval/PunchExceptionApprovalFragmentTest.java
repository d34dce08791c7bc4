/*
 * Picks the punch-exception approval from the approvals list, opens its page and taps 去日历申请,
 * expecting the punch record to be started and the page to close. Only the form list is answered,
 * and the approval carries the ABNORMAL_PUNCH attribute.
 */
package com.taltevo.android.oa.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.oa.punch.activity.PunchRecordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * A punch-exception approval picked in the approvals' form list is not a form: its page sends
 * one on to the punch record's calendar to apply from there.
 */
@RunWith(RobolectricTestRunner.class)
public class PunchExceptionApprovalFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void sendsOnToThePunchRecord() throws Exception {
        server.answer("enterpriseApproval/listAvailableEnterpriseApprovals", "{\"errorCode\":200,\"response\":{\"groups\":"
                + "[{\"name\":\"考勤\",\"approvals\":[{\"id\":9,\"approvalName\":\"异常打卡申请\",\"approvalAttribute\":\"ABNORMAL_PUNCH\"}]}]}}");

        Activity approvals = server.open("zl://approval/list?organizationId=1");
        // Lets the list's delayed loading run before its row is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(server.shows(approvals, "异常打卡申请"));
        Taps.tap(approvals, "异常打卡申请");
        Activity screen = server.next(approvals);
        assertTrue(server.shows(screen, "去日历申请"));
        Taps.tap(screen, "去日历申请");

        // Only the started component's class name is compared, since the start is recorded and not
        // run.
        assertEquals(PunchRecordActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
