/*
 * Covers two record flows, each opened by route. The first primes today's status in the month and
 * one unpunched log in the day, and checks that the row shows without a punch time or head status.
 * It then drags the scroll container and checks that the first log row lies fully inside the
 * window and that the week strip is visible. The second opens another user's record with empty
 * replies and checks that the title names that user and that both requests are still made.
 */
package com.taltevo.android.oa.punch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The punch record, as the route "attendance/punchClockRecord" opens it: today's status leads to
 * the month's day statuses, and then the chosen day's punches are listed. A finger drag collapses
 * the month into the week strip and brings the day log into the window.
 */
@RunWith(RobolectricTestRunner.class)
public class PunchRecordActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    /**
     * Native graphics mode gives real rendering, which the drag and the measured window positions
     * below rely on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheMonthAndTheDay() throws Exception {
        long now = System.currentTimeMillis();
        server.answer("techpark/punch/listPunchMonthStatus", "{\"errorCode\":200,\"response\":{\"dayStatus\":"
                + "[{\"punchDate\":" + now + ",\"exceptionStatus\":0,\"ruleType\":0}]}}");
        // The single log has a ruleTime of 32400000 ms (09:00) but no punchTime or status.
        server.answer("techpark/punch/getPunchDayStatus", "{\"errorCode\":200,\"response\":{\"punchDate\":" + now
                + ",\"punchIntervalNo\":1,\"allPunchLogs\":[{\"punchType\":0,\"punchIntervalNo\":1,\"ruleTime\":32400000,"
                + "\"punchTypeDisplay\":\"上班签到\"}]}}");

        Activity screen = server.open("zl://attendance/punchClockRecord?organizationId=1");

        // The month request has been made by the time open returns.
        assertTrue(server.requested("/techpark/punch/listPunchMonthStatus"));
        assertTrue(server.shows(screen, "上班签到"));
        // the row is not yet punched and has no status: neither its punch info nor the head status shows
        assertFalse(screen.findViewById(R.id.tv_punch_time).isShown());
        assertFalse(screen.findViewById(R.id.tv_head_status).isShown());

        // Drags the container by -460; the row's place in the window is checked next.
        Taps.drag(screen.findViewById(R.id.nsv_oa_paunch_record_container), -460);
        View row = ((RecyclerView) screen.findViewById(R.id.rv_oa_punch_record_log)).getChildAt(0);
        // at[1] is the row's top in window coordinates; the row must start at or below 0 and end
        // within the root view's height.
        int[] at = new int[2];
        row.getLocationInWindow(at);
        assertTrue("first day log row at " + at[1] + ".." + (at[1] + row.getHeight()),
                row.isShown() && at[1] >= 0 && at[1] + row.getHeight() <= row.getRootView().getHeight());
        // Once the month is collapsed, the week strip must be showing.
        assertTrue(screen.findViewById(R.id.mcv_punch_record_weeks).isShown());
    }

    @Test
    public void showsTheMonthOfAnotherUserWithNoPunchYet() throws Exception {
        // Empty replies: the screen must still make both requests and set its title.
        server.answer("techpark/punch/getPunchDayStatus", "{\"errorCode\":200,\"response\":{}}");
        server.answer("techpark/punch/listPunchMonthStatus", "{\"errorCode\":200,\"response\":{\"dayStatus\":[]}}");

        // userName is what the title is built from.
        Activity screen = server.open("zl://attendance/punchClockRecord?organizationId=1&userId=99&userName=李雷");

        // The title is the passed name followed by 的打卡记录.
        assertEquals("李雷的打卡记录", String.valueOf(screen.getTitle()));
        assertTrue(server.requested("/techpark/punch/getPunchDayStatus"));
        assertTrue(server.requested("/techpark/punch/listPunchMonthStatus"));
    }
}
