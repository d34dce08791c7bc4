/*
 * Opens the notices list route with a one-item canned reply and checks the request, the item's
 * title and publisher, and that its unread marker is really drawn.
 */
package com.taltevo.android.oa.enterprisenotice;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import com.taltevo.android.R;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The company notices, as the route "enterprise-bulletin/main" opens them. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseNoticeMainActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheNotices() throws Exception {
        // readFlag 0 together with unReadCount 1 is the unread case that the dot check at the end
        // depends on.
        server.answer("enterpriseNotice/listEnterpriseNoticeByUserId", "{\"errorCode\":200,\"response\":{\"unReadCount\":1,"
                + "\"dtos\":[{\"id\":5,\"title\":\"年终聚餐通知\",\"summary\":\"周五晚六点\",\"publisher\":\"行政部\",\"readFlag\":0}]}}");

        Activity screen = server.open("zl://enterprise-bulletin/main?organizationId=1");

        assertTrue(server.requested("/enterpriseNotice/listEnterpriseNoticeByUserId"));
        Taps.assertShows(server, screen, "年终聚餐通知");
        assertTrue(server.shows(screen, "行政部"));
        ImageView unread = screen.findViewById(R.id.iv_unread);
        // isShown alone would pass for a dot of zero width or with no image, so the width and the
        // drawable are tested as well.
        assertTrue("the unread notice's dot is not seen", unread.isShown() && unread.getWidth() > 0 && unread.getDrawable() != null);
    }
}
