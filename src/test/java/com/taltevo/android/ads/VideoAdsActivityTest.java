/*
 * Opens the video route with a file URL and checks, through Robolectric's VideoView shadow, that
 * the URL was set. It also checks that the timer label is visible and that a tap on it finishes
 * the screen.
 */
package com.taltevo.android.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.VideoView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The video ad as the route "internal/ads/video" opens it: it plays the ad's URL, offers the skip
 * label, and a tap on the label closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoAdsActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void playsAndSkips() throws Exception {
        // The shadow only records the URI string, so no file has to exist at this path.
        String url = "file:///ads/ad.mp4";
        Activity screen = server.open("zl://internal/ads/video?timeout=5&supportSkip=true&url=" + android.net.Uri.encode(url));
        assertEquals(url, shadowOf((VideoView) screen.findViewById(R.id.videoview)).getVideoURIString());
        View skip = screen.findViewById(R.id.tv_timer);
        // With supportSkip=true the skip label must already be visible before the click.
        assertEquals(View.VISIBLE, skip.getVisibility());

        skip.performClick();
        assertTrue(screen.isFinishing());
    }
}
