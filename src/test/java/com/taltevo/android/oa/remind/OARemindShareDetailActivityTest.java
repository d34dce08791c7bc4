/*
 * Opens a shared schedule's detail by route, with its remind id, owner and organization. It checks
 * the detail request and the description on screen, then taps the add button by its text and
 * checks the subscribe request.
 */
package com.taltevo.android.oa.remind;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A schedule shared with the user (route remind/share-detail), as the server gives it; adding it to one's own schedules. */
@RunWith(RobolectricTestRunner.class)
public class OARemindShareDetailActivityTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void showsTheSharedScheduleAndAddsIt() throws Exception {
        // The subscribe call is answered before the screen opens, so the later tap gets a success
        // reply.
        server.answer("remind/subscribeShareRemind", "{\"errorCode\":200}");
        // The reply's shareToMembers is an empty array, and its ownerUserId 2 is the same id the
        // route passes as remindUserId.
        server.answer("remind/getRemindDetail", "{\"errorCode\":200,\"response\":{\"id\":1,\"planDescription\":\"拜访客户\",\"planDate\":1797235200000,"
                + "\"status\":0,\"repeatType\":0,\"displayCategoryName\":\"工作\",\"displayColour\":\"#3399FF\",\"contactName\":\"李雷\",\"ownerUserId\":2,"
                + "\"remindDisplayName\":\"不提醒\",\"shareToMembers\":[]}}");
        Activity screen = server.open("zl://remind/share-detail?remindId=1&remindUserId=2&organizationId=1");
        Taps.assertRequested(server, "/remind/getRemindDetail");
        Taps.assertShows(server, screen, "拜访客户");
        // The button is found by its visible text, so a changed label makes this step fail.
        Taps.tap(screen, "添加到我的日程");
        Taps.assertRequested(server, "/remind/subscribeShareRemind");
    }
}
