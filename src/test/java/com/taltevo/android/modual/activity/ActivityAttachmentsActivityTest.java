/*
 * Opens the attachments route for activity 1 against a canned reply to listActivityAttachments. It
 * checks that the request went out and that the named file is listed, then taps that row and
 * checks that the page it starts shows the same name.
 */
package com.taltevo.android.modual.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An activity's attachments (route activity/attachment), and the page of the one tapped. */
@RunWith(RobolectricTestRunner.class)
public class ActivityAttachmentsActivityTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void listsTheAttachmentsAndOpensOne() throws Exception {
        // The canned reply holds one attachment, whose name is also the row text tapped below.
        server.answer("activity/listActivityAttachments", "{\"errorCode\":200,\"response\":{\"attachments\":"
                + "[{\"id\":3,\"activityId\":1,\"name\":\"议程.pdf\",\"contentUrl\":\"http://127.0.0.1:9/a.pdf\",\"fileSize\":2048}]}}");
        Activity screen = server.open("zl://activity/attachment?activityId=1");
        Taps.assertRequested(server, "/activity/listActivityAttachments");
        Taps.assertShows(server, screen, "议程.pdf");
        Taps.tap(screen, "议程.pdf");
        // next yields the activity that the tap started from this screen.
        Activity info = server.next(screen);
        Taps.assertShows(server, info, "议程.pdf");
    }
}
