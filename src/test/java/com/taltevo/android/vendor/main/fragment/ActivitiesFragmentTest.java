/*
 * Checks the activities list in two ways. First, opened by its route with one scripted nearby
 * activity: tapping that activity's subject must open the detail screen, which shows the location
 * from the same reply. Second, as a main tab set up through the private combos field of the base
 * config: the category id from that config must travel in the request body. The second test swaps
 * the field by reflection and restores it in finally. The config object is shared by the whole
 * application, so without the restore later tests would see the altered tabs.
 */
package com.taltevo.android.vendor.main.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The activities list, as the route activity/index opens it, with the activities the server lists nearby; a tap opens one. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesFragmentTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void showsTheActivitiesTheServerLists() throws Exception {
        // The detail test reads its location text from this same reply, so the subject and the
        // location must stay in one activity entry.
        server.answer("ui/user/listNearbyActivitiesByScene", "{\"errorCode\":200,\"response\":{\"activities\":[{\"activityId\":7,\"subject\":\"园区读书会\",\"startTime\":\"2026-12-20 09:00:00\",\"stopTime\":\"2026-12-20 11:00:00\",\"location\":\"三楼会议室\",\"enrollUserCount\":3}]}}");
        Activity screen = server.open("zl://activity/index?displayName=活动");
        Taps.assertRequested(server, "/ui/user/listNearbyActivitiesByScene");
        Taps.assertShows(server, screen, "园区读书会");
        Taps.tap(screen, "园区读书会");
        // The detail is the screen the tap started, not a fresh one, so the location must come
        // through the list item.
        Activity detail = server.next(screen);
        assertTrue(detail instanceof ActivityDetailActivity);
        Taps.assertShows(server, detail, "三楼会议室");
    }

    /** The activities main tab of a build whose config_combos give it a category, as AssetManagementFragmentTest sets the config. */
    @Test public void theTabListsItsConfiguredCategory() throws Exception {
        Field combos = BaseConfig.class.getDeclaredField("combos");
        combos.setAccessible(true);
        // The old value is kept so the finally block can put back exactly what was there, null
        // included.
        Object given = combos.get(TaltevoApp.getBaseConfig());
        // The % separates main tabs. The activities tab carries a param map with categoryId 5,
        // which must then appear in the request body as categoryId=5.
        combos.set(TaltevoApp.getBaseConfig(), "activities{param:{'categoryId':5}}%account");
        try {
            // An empty activity list is enough here, because only the outgoing request is checked.
            server.answer("ui/user/listNearbyActivitiesByScene", "{\"errorCode\":200,\"response\":{\"activities\":[]}}");
            Robolectric.buildActivity(MainActivity.class).setup().get();
            Taps.assertRequested(server, "/ui/user/listNearbyActivitiesByScene");
            String sent = server.server.lastRequest("/ui/user/listNearbyActivitiesByScene").body;
            // The body is passed as the failure message, so a failing run prints what was actually
            // sent.
            assertTrue(sent, sent.contains("categoryId=5"));
        } finally {
            combos.set(TaltevoApp.getBaseConfig(), given);
        }
    }
}
