package com.taltevo.android.vendor.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.Robolectric;

/**
 * The launchpad tab, the main screen's first: the items the server lists, each label below its
 * icon, and a tap opens the item's route; a banner group shows its banners at their height; the route launcher/navigation
 * shows the launchpad of the layout it names; the e-card button covers not the forum tab's new-post
 * button.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void showsLaunchpadItemsAndOpensTheTappedOne() throws Exception {
        Taps.stubs(server, "launchpad/getLastLaunchPadLayoutByVersionCode", "launchpadbase/listLaunchPadApps");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Taps.assertRequested(server, "/launchpadbase/listLaunchPadApps");
        Taps.assertShows(server, main, "服务热线");
        View label = main.findViewById(R.id.tv_desc);
        View icon = ((View) label.getParent()).findViewById(R.id.img);
        int[] labelAt = new int[2];
        int[] iconAt = new int[2];
        label.getLocationOnScreen(labelAt);
        icon.getLocationOnScreen(iconAt);
        assertTrue(labelAt[1] + " over the icon at " + iconAt[1], labelAt[1] >= iconAt[1] + icon.getHeight());
        Taps.tap(main, "我的报名");
        assertTrue(server.next(main) instanceof com.taltevo.android.modual.mine.fragment.EnrollOfMineActivity);
    }

    @Test public void showsTheBannersAboveTheItems() throws Exception {
        Taps.stubs(server, "launchpadbase/listLaunchPadApps");
        server.answer("launchpad/getLastLaunchPadLayoutByVersionCode", "{\"errorCode\":200,\"response\":{\"id\":1,\"versionCode\":1,"
                + "\"layoutJson\":\"{\\\"displayName\\\":\\\"服务广场\\\",\\\"groups\\\":[{\\\"widget\\\":\\\"Banners\\\",\\\"groupId\\\":2,\\\"instanceConfig\\\":{}},"
                + "{\\\"widget\\\":\\\"Navigator\\\",\\\"groupId\\\":1,\\\"columnCount\\\":4,\\\"instanceConfig\\\":{\\\"itemShowNum\\\":8}}]}\"}}");
        server.answer("launchpadbase/listBanners", "{\"errorCode\":200,\"response\":{\"dtos\":[{\"id\":1,\"name\":\"春季运动会\"},{\"id\":2,\"name\":\"园区开放日\"}]}}");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Taps.assertShows(server, main, "春季运动会");
        Taps.assertShows(server, main, "服务热线");
        View banner = main.findViewById(R.id.banner_viewpager);
        assertTrue(server.await(() -> banner.getHeight() > 0));
    }

    @Test public void navigationRouteShowsTheNamedLayout() throws Exception {
        Taps.stubs(server, "launchpad/getLastLaunchPadLayoutByVersionCode", "launchpadbase/listLaunchPadApps");
        Activity screen = server.open("zl://launcher/navigation?layoutName=ParkServiceLayout&displayName=" + android.net.Uri.encode("园区服务"));
        assertTrue(server.await(() -> server.server.getRequests().stream()
                .anyMatch(r -> r.path.endsWith("LaunchPadLayoutByVersionCode") && r.toString().contains("name=ParkServiceLayout"))));
        Taps.assertShows(server, screen, "园区服务");
        Taps.assertShows(server, screen, "我的报名");
    }

    @Test public void eCardLeavesTheForumsNewPostButtonFree() throws Exception {
        Taps.stubs(server, "launchpad/getLastLaunchPadLayoutByVersionCode", "launchpadbase/listLaunchPadApps");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.main_tab_bar)).getChildAt(1).performClick();
        assertTrue(server.await(() -> main.findViewById(R.id.forum_action_new_post) != null
                && main.findViewById(R.id.forum_action_new_post).getGlobalVisibleRect(new Rect())));
        Rect eCard = new Rect();
        Rect newPost = new Rect();
        assertTrue(main.findViewById(R.id.main_ecard).getGlobalVisibleRect(eCard));
        main.findViewById(R.id.forum_action_new_post).getGlobalVisibleRect(newPost);
        assertFalse(eCard + " over " + newPost, Rect.intersects(eCard, newPost));
    }
}
