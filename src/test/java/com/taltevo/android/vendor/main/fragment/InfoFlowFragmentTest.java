package com.taltevo.android.vendor.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;
import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.sdk.widget.zltablayout.TabItem;
import com.taltevo.android.sdk.widget.zltablayout.ZLTabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The post list, as the route post/index opens it: it asks for the posts of the route's forum
 * and shows the posts of the reply under its category tabs, which scroll where they do not fit;
 * where the user manages the current community (the default data's project), under the filter bar.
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
        // More category tabs than fit the width: the bar scrolls rather than cutting each label.
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        assertTrue(server.await(() -> tabs.canScrollHorizontally(1)));
    }

    @Test public void managerSeesThePostsUnderTheFilterBar() throws Exception {
        CommunityModel community = new CommunityModel();
        community.setId(1L);
        CommunityHelper.setCurrent(community);
        Taps.stubs(server, "module/listUserRelatedCategoryProjectByModuleId", "ui/forum/getTopicQueryFilters", "forum/listFilterTopics");
        Activity screen = server.open("zl://post/index?forumEntryId=5&displayName=论坛");
        Taps.assertShows(server, screen, "科技园一期");
        Taps.assertShows(server, screen, "本周五前可在服务广场报名。");
        assertTrue(server.await(() -> screen.findViewById(R.id.rv_shots).getHeight() > 0));
    }

    @Test public void newCategoryItemsRebuildTheTabs() throws Exception {
        Activity screen = server.open("zl://post/index?forumEntryId=5&displayName=论坛");
        ZLTabLayout tabs = screen.findViewById(R.id.tablayout);
        TabItem item = new TabItem();
        item.setName("全部帖子");
        tabs.setTabItems(Collections.singletonList(item));
        assertEquals(1, tabs.getTabCount());
    }
}
