/*
 * Opens the schedule home for a signed-in user with id 7, whom the @Before method caches through
 * UserCacheSupport before every test. One test marks the user's own schedule done from its list
 * row and checks the update request. The other switches the category popup to its sharing persons,
 * picks the only person, and checks that the shared schedules are requested with that person's id
 * and then listed.
 */
package com.taltevo.android.oa.remind;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.oa.remind.activity.OARemindMainActivity;
import com.taltevo.android.oa.remind.view.OARemindCategoryPopupWindow;
import com.taltevo.rest.user.UserInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The schedule home, as the route remind/main opens it for the signed-in user 7. */
@RunWith(RobolectricTestRunner.class)
public class OARemindMainActivityTest {
    @Rule public ScreenRule server = new ScreenRule();

    /**
     * The cached user must exist before the route opens, and the schedule's ownerUserId 7 matches
     * that user.
     */
    @Before public void signIn() {
        UserInfo me = new UserInfo();
        me.id = 7L;
        UserCacheSupport.update(RuntimeEnvironment.getApplication(), me);
    }

    @Test public void ticksOffAnOwnSchedule() throws Exception {
        // The reply has status 0, so the tap below must send status=1 for the same id.
        server.answer("remind/listSelfReminds", "{\"errorCode\":200,\"response\":{\"dtos\":[{\"id\":1,\"planDescription\":\"拜访客户\",\"planDate\":1797235200000,"
                + "\"status\":0,\"repeatType\":0,\"displayCategoryName\":\"工作\",\"displayColour\":\"#3399FF\",\"ownerUserId\":7}]}}");
        Activity screen = server.open("zl://remind/main?organizationId=1");
        Taps.assertShows(server, screen, "拜访客户");
        // With one schedule listed, findViewById reaches the state area of that row.
        screen.findViewById(R.id.rl_oa_remind_state).performClick();
        Taps.assertRequested(server, "/remind/createOrUpdateRemind");
        String sent = server.server.lastRequest("/remind/createOrUpdateRemind").body;
        // The body is checked without decoding, since neither status=1 nor id=1 holds characters
        // that encoding would change.
        assertTrue(sent, sent.contains("status=1") && sent.contains("id=1"));
    }

    @Test public void showsTheSchedulesAColleagueShares() throws Exception {
        // One sharing person with userId 8, so the popup list has a single row.
        server.answer("remind/listSharingPersons", "{\"errorCode\":200,\"response\":{\"persons\":[{\"userId\":8,\"contractName\":\"李四\"}]}}");
        server.answer("remind/listShareReminds", "{\"errorCode\":200,\"response\":{\"dtos\":[{\"id\":3,\"planDescription\":\"周会纪要\",\"planDate\":1797235200000,\"planTime\":36000000,\"status\":0,\"ownerUserId\":8}]}}");
        OARemindMainActivity screen = (OARemindMainActivity) server.open("zl://remind/main?organizationId=1");
        // Clicking the toolbar title opens the category popup, whose fields are then read
        // directly.
        screen.findViewById(R.id.core_toolbar_title).performClick();
        OARemindCategoryPopupWindow popup = screen.mCategoryPopupWindow;
        // The right title tab switches the popup to the list of sharing persons.
        popup.mTvOARemindCategoryTabRightTitle.performClick();
        server.assertShows(popup.mRoot, "李四");
        // The row's holder may not be bound yet when the name is found, so the test waits for
        // position 0 before clicking.
        server.await(() -> popup.mRvOARemindPersonList.findViewHolderForAdapterPosition(0) != null);
        popup.mRvOARemindPersonList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Taps.assertShows(server, screen, "周会纪要");
        // shareUserId=8 ties the request to the person who was tapped.
        assertTrue(server.server.lastRequest("/remind/listShareReminds").body.contains("shareUserId=8"));
        // the done ones are shown, so their row offers to hide them
        Taps.assertShows(server, screen, "隐藏已完成");
    }
}
