/*
 * Checks the news flash list in two ways. Opened by its route with a category, it requests
 * /ui/news/listNewsByScene and shows the title from the reply. Run as a main tab, it gets its
 * title from the community the user picks. The tab case is switched on by overwriting the private
 * combos field of the app's base config, and that field is put back afterwards.
 */
package com.taltevo.android.vendor.main.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Park news flashes (route park-service/newsflash), as the server lists them. */
@RunWith(RobolectricTestRunner.class)
public class NewsFlashListFragmentTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void showsTheNews() throws Exception {
        // The reply holds one news item, and the test then looks for its title text on the screen.
        server.answer("ui/news/listNewsByScene", "{\"errorCode\":200,\"response\":{\"news\":[{\"newsToken\":\"n1\",\"title\":\"园区停电通知\","
                + "\"publishTime\":1797235200000,\"author\":\"物业\",\"contentAbstract\":\"周六检修\",\"likeCount\":0,\"childCount\":0,\"viewCount\":5}]}}");
        Activity screen = server.open("zl://park-service/newsflash?categoryId=3&displayName=快讯");
        // The request is checked before the title, so a missing title can be told apart from a
        // request that was never made.
        Taps.assertRequested(server, "/ui/news/listNewsByScene");
        Taps.assertShows(server, screen, "园区停电通知");
    }

    /** The news flash main tab (config_combos set as ActivitiesFragmentTest sets it) titles itself with the community the user switches to. */
    @Test public void theTabTitleFollowsTheCommunity() throws Exception {
        // combos is private, so reflection is used to read it and to set it on the config instance
        // that TaltevoApp.getBaseConfig() returns.
        Field combos = BaseConfig.class.getDeclaredField("combos");
        combos.setAccessible(true);
        // The value found before the test is kept in a local, so the finally block can write it
        // back.
        Object given = combos.get(TaltevoApp.getBaseConfig());
        // With this combos value, MainActivity builds the news flash fragment as one of its tabs.
        combos.set(TaltevoApp.getBaseConfig(), "newsflash%account");
        try {
            // An empty news list is enough here, because the test looks only at the tab's title.
            server.answer("ui/news/listNewsByScene", "{\"errorCode\":200,\"response\":{\"news\":[]}}");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Taps.assertRequested(server, "/ui/news/listNewsByScene");
            // This searches the main fragment's child fragments for the first
            // NewsFlashListFragment. If there is none, get() throws and the test fails.
            View page = main.getMainFragment().getChildFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof NewsFlashListFragment).findFirst().get().getView();
            // With no current community set, the tab shows 选择地址.
            server.assertShows(page, "选择地址");
            CommunityModel park = new CommunityModel();
            park.setId(42L);
            park.setName("滨江园区");
            // Setting the current community while the page is already shown is what should change
            // the title to the park's name.
            CommunityHelper.setCurrent(park);
            server.assertShows(page, "滨江园区");
        } finally {
            // This runs even when an assertion throws, so the overwritten combos value does not
            // outlast this test.
            combos.set(TaltevoApp.getBaseConfig(), given);
        }
    }
}
