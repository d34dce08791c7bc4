package com.taltevo.android.vendor.main.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The post list, as the route post/index opens it: it asks for the posts of the route's forum.
 * (The posts of the reply do not come to show yet; see the part's notes.)
 */
@RunWith(RobolectricTestRunner.class)
public class InfoFlowFragmentTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void asksForThePostsOfTheRoutesForum() throws Exception {
        Taps.stubs(server, "module/listUserRelatedCategoryProjectByModuleId", "ui/forum/getTopicQueryFilters", "forum/listFilterTopics");
        Activity screen = server.open("zl://post/index?forumEntryId=5&displayName=论坛");
        Taps.assertShows(server, screen, "论坛");
        assertTrue(server.await(() -> server.server.getRequests().stream()
                .anyMatch(r -> r.path.endsWith("/forum/listFilterTopics") && r.toString().contains("forumId=5"))));
    }
}
