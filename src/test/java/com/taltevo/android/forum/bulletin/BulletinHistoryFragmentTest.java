/*
 * Stubs announcement/listAnnouncement with one older bulletin, opens the history route for
 * community 1, and checks that the request was sent and that the subject is shown. It uses the
 * same endpoint as the current list test, but through a different route.
 */
package com.taltevo.android.forum.bulletin;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.group.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Expired bulletins, as "bulletin/history" opens them. */
@RunWith(RobolectricTestRunner.class)
public class BulletinHistoryFragmentTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void listsTheExpiredBulletins() throws Exception {
        // The bulletin's subject is the text expected on screen.
        server.answer("announcement/listAnnouncement", "{\"errorCode\":200,\"response\":{\"announcements\":[{\"id\":8,\"communityId\":1,"
                + "\"subject\":\"旧的通知\",\"creatorNickName\":\"物业\",\"createTime\":\"2026-12-01T10:00:00Z\",\"likeFlag\":0}]}}");
        Activity screen = server.open("zl://bulletin/history?communityId=1");

        assertTrue(server.requested("/announcement/listAnnouncement"));
        server.assertShows(screen, "旧的通知");
    }
}
