/*
 * Opens the maker-zone route with a type, a forum id and a display name, and checks that the first
 * tab asks for the yellow-page topic and shows its description and address. It also checks that
 * the fixed tab and button labels are present. All data comes from one registered answer.
 */
package com.taltevo.android.vendor.modual.hackerspace;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The maker space as the route "park-service/maker-zone" opens it: its first tab shows the
 * settle-in information the server gives for the space's type.
 */
@RunWith(RobolectricTestRunner.class)
public class HackerSpaceActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsSettleInInfo() throws Exception {
        // Description and address are the two server values checked below; the id and contact are
        // present but not asserted.
        server.answer("yellowPage/getYellowPageTopic", "{\"errorCode\":200,\"response\":{\"id\":8,\"description\":\"开放工位和路演厅\","
                + "\"address\":\"科技园一路\",\"contact\":\"12345678\"}}");
        // The display name is Uri-encoded because it is non-ASCII text inside the query string.
        Activity screen = server.open("zl://park-service/maker-zone?type=1&forumId=2&displayName=" + android.net.Uri.encode("创客空间"));

        assertTrue(server.requested("/yellowPage/getYellowPageTopic"));
        assertTrue(server.shows(screen, "开放工位和路演厅"));
        assertTrue(server.shows(screen, "科技园一路"));
        // Each fixed label must be on screen; assertShows fails the test on the first one that is
        // missing.
        for (String text : new String[]{"入驻", "论坛", "申请入驻"}) {
            server.assertShows(screen, text);
        }
    }
}
