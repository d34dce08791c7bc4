/*
 * Reaches the camera search from live monitoring and drives its search box as a keyboard would:
 * focus, text, then the search action. The list request must then carry a keyword, and the found
 * camera's name and owner must be shown.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.module.aclink.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Camera search, from live monitoring's search item: the typed keyword lists the cameras the server finds. */
@RunWith(RobolectricTestRunner.class)
public class SearchMonitorActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void searchShowsTheCamerasFound() throws Exception {
        server.answer("aclink/checkMonitorPrivilege", "{\"errorCode\":200,\"response\":true}");
        // An empty list keeps the monitoring screen plain; here it only hosts the search item.
        server.answer("aclink/listCurrentVideo", "{\"errorCode\":200,\"response\":{\"videos\":[]}}");
        Activity monitor = server.open("zl://internal/activity/fragmentlaunch?fragmentName="
                + RealTimeMonitorFragment.class.getName());
        assertTrue(server.requested("/aclink/listCurrentVideo"));
        shadowOf(monitor).clickMenuItem(R.id.search);
        // The cast lets the test reach the screen's searchView field directly.
        SearchMonitorActivity screen = (SearchMonitorActivity) server.next(monitor);

        // This reply replaces the empty one, so it goes to the request made by the search.
        server.answer("aclink/listCurrentVideo", "{\"errorCode\":200,\"response\":{\"videos\":"
                + "[{\"id\":3,\"name\":\"北门摄像头\",\"ownerName\":\"二号楼\",\"status\":1}]}}");
        EditText box = screen.searchView.getEditText();
        assertTrue(box.requestFocus());
        shadowOf(screen).setCurrentFocus(box); // Robolectric's activity reports focus only as told
        box.setText("北门");
        // Sending the search action directly plays the part of the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // Matching on the keyword tells the search's request apart from monitoring's earlier
        // request to the same path.
        assertTrue(server.await(() -> String.valueOf(server.server.lastRequest("/aclink/listCurrentVideo")).contains("keyWord")));
        server.assertShows(screen, "北门摄像头");
        server.assertShows(screen, "二号楼");
    }
}
