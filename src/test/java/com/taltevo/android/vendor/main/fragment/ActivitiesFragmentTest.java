package com.taltevo.android.vendor.main.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The activities list, as the route activity/index opens it, with the activities the server lists nearby; a tap opens one. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesFragmentTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void showsTheActivitiesTheServerLists() throws Exception {
        server.answer("ui/user/listNearbyActivitiesByScene", "{\"errorCode\":200,\"response\":{\"activities\":[{\"activityId\":7,\"subject\":\"园区读书会\",\"startTime\":\"2026-12-20 09:00:00\",\"stopTime\":\"2026-12-20 11:00:00\",\"location\":\"三楼会议室\",\"enrollUserCount\":3}]}}");
        Activity screen = server.open("zl://activity/index?displayName=活动");
        Taps.assertRequested(server, "/ui/user/listNearbyActivitiesByScene");
        Taps.assertShows(server, screen, "园区读书会");
        Taps.tap(screen, "园区读书会");
        Activity detail = server.next(screen);
        assertTrue(detail instanceof ActivityDetailActivity);
        Taps.assertShows(server, detail, "三楼会议室");
    }
}
