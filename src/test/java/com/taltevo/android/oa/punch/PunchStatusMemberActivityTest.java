/*
 * Checks the member list of one punch status line. Each test answers the member query with canned
 * JSON and builds the launch intent through actionActivity from a bare activity. It then starts
 * PunchStatusMemberActivity with that intent and waits for names to appear. The second test swaps
 * in an empty reply and calls the list fragment's onRefresh directly, then checks that the
 * empty-state text has replaced the earlier name. The shared ScreenRule both serves the replies
 * and records the requests, so each answer is registered before the step that sends the query.
 */
package com.taltevo.android.oa.punch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.oa.punch.activity.PunchStatusMemberActivity;
import com.taltevo.android.oa.punch.fragment.PunchStatusListFragment;

import com.taltevo.android.ScreenRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A statistics line opened from the day statistics: the members under "未到" of a department are
 * fetched and listed.
 */
@RunWith(RobolectricTestRunner.class)
public class PunchStatusMemberActivityTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own rule and the canned
     * replies of one test never reach the other.
     */
    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheMembersOfAStatusLine() throws Exception {
        // The reply carries a single member under the status, so the one name in the list is the
        // name the test waits for.
        server.answer("techpark/punch/listMembersOfAPunchStatus", "{\"errorCode\":200,\"response\":{\"currentItem\":"
                + "{\"itemType\":0,\"itemName\":\"未到\",\"num\":1},\"punchMemberDTOS\":[{\"userId\":5,\"detailId\":6,\"contractName\":\"张三\"}]}}");

        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        // The launcher is a plain Activity under Robolectric, so the intent it starts is only
        // recorded. The next line takes that intent back and uses it to build the real screen,
        // which then reads the same extras a real launch would.
        PunchStatusMemberActivity.actionActivity(launcher, 1L, 2L, "研发部", System.currentTimeMillis(), (byte) 0, 3L);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        // setup() runs create, start and resume, so the member query has been sent by the time the
        // assertion below runs.
        Activity activity = Robolectric.buildActivity(PunchStatusMemberActivity.class, intent).setup().get();

        // The request is checked first, so a missing request fails here instead of showing up only
        // as a timeout of the wait below.
        assertTrue(server.requested("/techpark/punch/listMembersOfAPunchStatus"));
        // The reply is handled asynchronously, so the view tree is polled through await instead of
        // being inspected once.
        assertTrue(server.await(() -> shows(activity.getWindow().getDecorView(), "张三")));
    }

    @Test
    public void aPullThatFindsNoOneClearsTheList() throws Exception {
        server.answer("techpark/punch/listMembersOfAPunchStatus", "{\"errorCode\":200,\"response\":{\"currentItem\":"
                + "{\"itemType\":0,\"itemName\":\"未到\",\"num\":1},\"punchMemberDTOS\":[{\"userId\":5,\"detailId\":6,\"contractName\":\"张三\"}]}}");
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        PunchStatusMemberActivity.actionActivity(launcher, 1L, 2L, "研发部", System.currentTimeMillis(), (byte) 0, 3L);
        // The start is the same as in the first test, and the first name must be on screen before
        // the reply changes; otherwise the absence check at the end would pass without proving
        // that the list was cleared.
        Activity activity = Robolectric.buildActivity(PunchStatusMemberActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        assertTrue(server.await(() -> shows(activity.getWindow().getDecorView(), "张三")));

        // 张三 has since arrived: a pull down on the list finds no one left under 未到
        server.answer("techpark/punch/listMembersOfAPunchStatus", "{\"errorCode\":200,\"response\":{\"currentItem\":"
                + "{\"itemType\":0,\"itemName\":\"未到\",\"num\":0},\"punchMemberDTOS\":[]}}");
        // Counts the requests recorded before the refresh. The wait below passes only once a newer
        // request arrives, which proves that onRefresh sent a fresh query instead of reusing the
        // old list.
        int sent = server.server.getRequests().size();
        // the list's pull calls onRefresh once its spinner has run; a test window draws no spinner, so it is called here
        PunchStatusListFragment list = (PunchStatusListFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // The fragment is looked up in R.id.fl_container, so the activity must host the list
        // there; a cast failure here means some other fragment fills that container.
        list.onRefresh();
        assertTrue(server.await(() -> server.server.getRequests().size() > sent));
        assertTrue(server.shows(activity, "无人未到"));
        // The name must be gone from every text that ScreenRule.texts returns for the whole
        // window, not just pushed aside by the empty-state text.
        assertFalse(ScreenRule.texts(activity.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("张三")));
    }

    /**
     * Searches the view tree depth first. A TextView matches when its text contains the wanted
     * text, so a row that shows the name among other words still counts. Groups are searched child
     * by child and the search stops at the first hit. Views that are neither a TextView nor a
     * ViewGroup, and empty groups, give false.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
