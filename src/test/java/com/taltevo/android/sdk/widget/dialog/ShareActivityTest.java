/*
 * Opens the share route from the main screen and taps the first item of the sheet it shows. On
 * this device the share screen opens, shows the missing-WeChat toast and finishes. The asserts
 * follow that order: which screen opened, then the toast, then that it is closing.
 */
package com.taltevo.android.sdk.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.widget.GridView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing a link, as the route "share/default" offers it: the share sheet's WeChat item opens
 * the share screen, which closes with a note when WeChat is not installed (as on this device).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void sharesToWechatOrSaysItIsMissing() throws Exception {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The title and url are encoded so that the Chinese text and the URL's own separators
        // survive as query values.
        assertTrue(Router.open(launcher, "zl://share/default?title=" + Uri.encode("园区活动") + "&url=" + Uri.encode("http://127.0.0.1:1/a.html")));
        // The route shows its sheet as a dialog, so the sheet is taken as the latest dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        GridView grid = sheet.findViewById(R.id.share_grid);
        // Position 0 is the WeChat item; the view argument may be null because only the position
        // and id are used.
        grid.performItemClick(null, 0, 0);

        // server.next returns the screen the launcher started, built so that its onCreate has run.
        Activity screen = server.next(launcher);
        assertEquals(ShareActivity.class, screen.getClass());
        assertEquals("您没有安装微信", ShadowToast.getTextOfLatestToast());
        // The screen has already called finish by the time the test checks it, right after the
        // toast.
        assertTrue(screen.isFinishing());
    }
}
