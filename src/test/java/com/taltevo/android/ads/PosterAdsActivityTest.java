/*
 * Writes a 4×4 PNG into the rule's temporary folder and opens the poster route with its path. It
 * then checks that the image view got a drawable, waits for the countdown text and taps the timer
 * label. Native graphics apply to this test, so the file is really decoded.
 */
package com.taltevo.android.ads;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The poster ad as the route "internal/ads/poster" opens it: it shows the poster file it is given,
 * counts down on its skip label, and a tap on the label closes it. The poster is decoded for real,
 * as in the start command (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
public class PosterAdsActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void countsDownAndSkips() throws Exception {
        // The rule's folder is deleted after the test, and the poster goes with it.
        File poster = server.folder.newFile("poster.png");
        try (FileOutputStream out = new FileOutputStream(poster)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Uri.encode escapes the slashes of the path, so the path travels as one query value.
        Activity screen = server.open("zl://internal/ads/poster?timeout=5&supportSkip=true&url=" + Uri.encode(poster.getPath()));
        assertNotNull(((ImageView) screen.findViewById(R.id.img_poster)).getDrawable());
        assertTrue(server.shows(screen, "秒跳过"));

        screen.findViewById(R.id.tv_timer).performClick();
        // The click sets finishing by itself, so no wait is needed.
        assertTrue(screen.isFinishing());
    }
}
