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
 * The post list, as the route post/index opens it: it asks for the posts of the route's forum
 * and shows the posts of the reply.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoFlowFragmentTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void showsThePostsOfTheRoutesForum() throws Exception {
        Taps.stubs(server, "module/listUserRelatedCategoryProjectByModuleId", "ui/forum/getTopicQueryFilters", "forum/listFilterTopics");
        Activity screen = server.open("zl://post/index?forumEntryId=5&displayName=论坛");
        Taps.assertShows(server, screen, "论坛");
        assertTrue(server.await(() -> server.server.getRequests().stream()
                .anyMatch(r -> r.path.endsWith("/forum/listFilterTopics") && r.toString().contains("forumId=5"))));
        Taps.assertShows(server, screen, "本周五前可在服务广场报名。");
    }
}
