/*
 * Runs the going-out punch from the punch screen's tab. The reason is typed on a separate screen,
 * and its result is handed back by hand. The tab's control then sends a punch carrying the reason
 * and the device's latitude, and the returned address must show. Robolectric does not pass results
 * between activities by itself, so the captured request intent and the remark screen's result
 * intent go to receiveResult.
 */
package com.taltevo.android.oa.punch;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.oa.punch.activity.PunchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.time.Duration;

/**
 * Punching out of the office, the punch screen's "外勤打卡" tab: the reason is written on its own
 * screen, the punch control (the clock) sends it with the place, and the punch the server keeps is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PunchOutFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void punchesOutWithTheReasonAndShowsThePunch() throws Exception {
        server.answer("techpark/punch/goOutPunchClock", "{\"errorCode\":200,\"response\":{\"id\":9,\"punchTime\":36000000,"
                + "\"locationInfo\":\"科技园A座\",\"description\":\"拜访客户\"}}");
        // Set before opening, so the punch can be checked for this latitude.
        StatisticsScreens.locateAt(22.54, 113.95);

        PunchActivity screen = (PunchActivity) server.open("zl://attendance/punch?organizationId=1&appId=2");
        // Lets the punch screen finish its start-up work before the tab is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Taps.tap(screen, "外勤打卡");
        // The tab is given 600 ms of looper time before its view is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Reached through the activity's fragment fields, since the tab's views live in a nested
        // fragment.
        View out = screen.mPunchFragment.mPunchOutFragment.getView();
        out.findViewById(R.id.tv_input_reason).performClick();
        // peek keeps the intent for server.next, and the same intent is passed back with the
        // result below.
        Intent asked = shadowOf(screen).peekNextStartedActivityForResult().intent;
        Activity remark = server.next(screen);
        ((EditText) remark.findViewById(R.id.et_punch_out_reason)).setText("拜访客户");
        // Done sets the remark screen's result, which carries the reason back.
        remark.findViewById(R.id.btn_punch_out_reason_done).performClick();
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, shadowOf(remark).getResultIntent());

        View control = out.findViewById(R.id.ll_open_camera);
        assertTrue("the punch control is not laid out", control.isShown() && control.getHeight() > 0);
        // The click sends the punch with the reason the tab now holds.
        control.performClick();

        Taps.assertRequested(server, "/techpark/punch/goOutPunchClock");
        String sent = URLDecoder.decode(server.server.lastRequest("/techpark/punch/goOutPunchClock").body, "UTF-8");
        // The reason and the latitude are checked as substrings of the decoded body.
        assertTrue(sent, sent.contains("拜访客户") && sent.contains("22.54"));
        Taps.assertShows(server, screen, "科技园A座");
    }
}
