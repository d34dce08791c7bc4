/*
 * Holds two checks on the user's own content. The publish route must load the user's topics and
 * show the post's content. After the activities tab is tapped, it must request and show the posted
 * activities. The favorites route must count again on a DraftUpdateEvent: the event posted on the
 * default EventBus leads to a listTopics request, and the page's mTotalCount must become the
 * reply's totalCount.
 */
package com.taltevo.android.modual.mine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.modual.mine.fragment.PostAndActivityOfMineFragment;

import org.greenrobot.eventbus.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the user published (route user-publish/index): the posts tab, and the activities tab with the user's activities (a list of one row or fewer counts as empty, so two). */
@RunWith(RobolectricTestRunner.class)
public class PostAndActivityOfMineFragmentTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void showsPostsAndThePostedActivities() throws Exception {
        // The post carries the full set of forum fields. Its content, not its subject, is what the
        // posts tab is checked for.
        server.answer("forum/listUserRelatedTopics", "{\"errorCode\":200,\"response\":{\"posts\":[{\"id\":1001,\"forumId\":1,"
                + "\"creatorUid\":2001,\"creatorNickName\":\"我\",\"subject\":\"周末拼车\",\"content\":\"周六早上出发\",\"createTime\":\"2026-12-14T08:00:00Z\",\"likeCount\":0,\"likeFlag\":0,\"childCount\":0,\"viewCount\":1}]}}");
        server.answer("user/listPostedActivityByOwnerId", "{\"errorCode\":200,\"response\":{\"activities\":[{\"activityId\":7,\"subject\":\"园区读书会\",\"startTime\":\"2026-12-20 09:00:00\",\"stopTime\":\"2026-12-20 11:00:00\",\"location\":\"三楼会议室\",\"enrollUserCount\":3},{\"activityId\":8,\"subject\":\"周末徒步\",\"startTime\":\"2026-12-21 08:00:00\",\"location\":\"南山\"}]}}");
        Activity screen = server.open("zl://user-publish/index");
        Taps.assertRequested(server, "/forum/listUserRelatedTopics");
        Taps.assertShows(server, screen, "周六早上出发");
        // The activities list is asserted only after the tab labelled 活动 is tapped.
        Taps.tap(screen, "活动");
        Taps.assertRequested(server, "/user/listPostedActivityByOwnerId");
        Taps.assertShows(server, screen, "园区读书会");
    }

    @Test public void countsTheDraftsAgainOnTheFavoritesPage() throws Exception {
        // The reply holds no posts but a totalCount of 2, so the count can only come from
        // totalCount.
        server.answer("forum/listTopics", "{\"errorCode\":200,\"response\":{\"totalCount\":2,\"posts\":[]}}");
        Activity screen = server.open("zl://user-collection/index");
        EventBus.getDefault().post(new Event.DraftUpdateEvent());
        Taps.assertRequested(server, "/forum/listTopics");
        // The page is found among the activity's fragments by type. get() throws if no such
        // fragment is attached, which fails the test.
        PostAndActivityOfMineFragment page = (PostAndActivityOfMineFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof PostAndActivityOfMineFragment).findFirst().get();
        // The count is compared through Integer.valueOf(2).equals, so a null count before the
        // reply arrives simply keeps the wait going instead of throwing.
        assertTrue(server.await(() -> Integer.valueOf(2).equals(page.mTotalCount)));
    }
}
