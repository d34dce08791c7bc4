package com.taltevo.android.ads;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The poster ad as the route "internal/ads/poster" opens it: it counts down on its skip label,
 * and a tap on the label closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PosterAdsActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void countsDownAndSkips() throws Exception {
        Activity screen = server.open("zl://internal/ads/poster?timeout=5&supportSkip=true");
        assertTrue(server.shows(screen, "秒跳过"));

        screen.findViewById(R.id.tv_timer).performClick();
        assertTrue(screen.isFinishing());
    }
}
