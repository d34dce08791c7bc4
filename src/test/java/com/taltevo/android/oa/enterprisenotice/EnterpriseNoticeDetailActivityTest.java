/*
 * Opens the notice detail route against canned server replies and checks that the detail endpoint
 * was called and that the notice's content text reached the screen.
 */
package com.taltevo.android.oa.enterprisenotice;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One notice, as the route "enterprise-bulletin/detail" opens it: fetched by id and shown. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseNoticeDetailActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheNotice() throws Exception {
        // Registered before the screen opens, because the assertion right after open expects the
        // detail request to have gone out already.
        server.answer("enterpriseNotice/getEnterpriseNoticeDetail", "{\"errorCode\":200,\"response\":{\"id\":5,"
                + "\"title\":\"年终聚餐通知\",\"content\":\"周五晚六点在三楼\",\"contentType\":\"text\",\"status\":2,\"publisher\":\"行政部\"}}");

        Activity screen = server.open("zl://enterprise-bulletin/detail?bulletinId=5&organizationId=1");

        assertTrue(server.requested("/enterpriseNotice/getEnterpriseNoticeDetail"));
        Taps.assertShows(server, screen, "周五晚六点在三楼");
    }
}
