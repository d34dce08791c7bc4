package com.taltevo.android.modual.hotlines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The service hotlines (route park-service/hot-line, the launchpad's item, and hot-line/index, the
 * server action's route): a tab per subject, each listing the subject's hotlines.
 */
@RunWith(RobolectricTestRunner.class)
public class HotlinesFragmentTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void showsTheHotlines() throws Exception {
        Taps.stubs(server, "servicehotline/getHotlineSubject", "servicehotline/getHotlineList");
        Activity screen = server.open("zl://park-service/hot-line");
        Taps.assertRequested(server, "/servicehotline/getHotlineList");
        Taps.assertShows(server, screen, "物业服务中心");
    }

    @Test public void hotLineIndexRouteShowsTheHotlines() throws Exception {
        Taps.stubs(server, "servicehotline/getHotlineSubject", "servicehotline/getHotlineList");
        Activity screen = server.open("zl://hot-line/index?displayName=" + android.net.Uri.encode("服务热线"));
        Taps.assertRequested(server, "/servicehotline/getHotlineList");
        Taps.assertShows(server, screen, "物业服务中心");
        assertEquals("服务热线", ((AppCompatActivity) screen).getSupportActionBar().getTitle().toString());
    }
}
