/*
 * Opens the lot notice from the parking menu on a lot with noticeFlag set. It checks that the
 * summary HTML is loaded into the web view, and that the contact label appears once the
 * page-finished callback has run. Without a contact, the contact container is gone.
 */
package com.taltevo.android.vendor.modual.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The lot's notice, as the parking menu opens it: the summary the server gave in the web view
 * (the page's end is told to its client, as a browser does), and its contact.
 */
@RunWith(RobolectricTestRunner.class)
public class UserNoticeActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheLotsNotice() throws Exception {
        // summary is HTML text and noticeContact is a phone string; the second test leaves out the
        // contact.
        ParkActivity park = ParkStart.open(server, "\"tempfeeFlag\":1,\"noticeFlag\":1,"
                + "\"summary\":\"<p>夜间22点后禁止入场</p>\",\"noticeContact\":\"0755-1234\"");
        UserNoticeActivity screen = (UserNoticeActivity) ParkStart.menu(server, park, R.id.menu_action_user_notice);

        // The notice is loaded as data with a base URL, not from a URL, so the check reads the
        // shadow's last loadDataWithBaseURL call.
        assertTrue(shadowOf(screen.mWebView).getLastLoadDataWithBaseURL().data.contains("夜间22点后禁止入场"));
        // The shadow web view never finishes a page by itself, so the client's callback is called
        // here by hand.
        shadowOf(screen.mWebView).getWebViewClient().onPageFinished(screen.mWebView, "about:blank");
        // The contact label is asserted only after onPageFinished has been called.
        assertTrue(server.shows(screen, "联系管理处"));
    }

    @Test
    public void givesTheNoticeTheWholeScreenWithoutAContact() throws Exception {
        ParkActivity park = ParkStart.open(server, "\"tempfeeFlag\":1,\"noticeFlag\":1,\"summary\":\"<p>夜间22点后禁止入场</p>\"");
        UserNoticeActivity screen = (UserNoticeActivity) ParkStart.menu(server, park, R.id.menu_action_user_notice);

        // Read right after opening, with no page-finished call, because the container is hidden on
        // the absence of a contact alone.
        assertEquals(View.GONE, screen.findViewById(R.id.contact_container).getVisibility());
    }
}
