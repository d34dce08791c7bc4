package com.taltevo.android.forum.bulletin;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.group.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The community bulletins, as "bulletin/index" opens them: the list shows the server's page. */
@RunWith(RobolectricTestRunner.class)
public class BulletinFragmentTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void listsTheBulletinsTheServerGives() throws Exception {
        // The page holds one announcement, and its subject is the text the assertion later looks
        // for.
        server.answer("announcement/listAnnouncement", "{\"errorCode\":200,\"response\":{\"announcements\":[{\"id\":7,\"communityId\":1,"
                + "\"subject\":\"停水通知\",\"content\":\"周五停水\",\"createTime\":\"2026-12-13T10:00:00Z\",\"viewCount\":3,\"likeFlag\":0}]}}");
        Activity screen = server.open("zl://bulletin/index?communityId=1");

        assertTrue(server.requested("/announcement/listAnnouncement"));
        server.assertShows(screen, "停水通知");
    }
}
