package com.taltevo.android.forum.bulletin;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.group.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One bulletin, as "bulletin/detail" opens it: the text the server gives. */
@RunWith(RobolectricTestRunner.class)
public class BulletinDetailActivityTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void showsTheBulletinTheServerGives() throws Exception {
        // The answer is registered before the route opens, so the request the screen makes while
        // starting already finds it.
        server.answer("announcement/getAnnouncement", "{\"errorCode\":200,\"response\":{\"id\":7,\"communityId\":1,\"subject\":\"停水通知\","
                + "\"content\":\"周五上午停水\",\"creatorNickName\":\"物业\",\"createTime\":\"2026-12-13T10:00:00Z\",\"likeFlag\":0,\"likeCount\":2}}");
        Activity screen = server.open("zl://bulletin/detail?bulletinId=7&communityId=1");

        assertTrue(server.requested("/announcement/getAnnouncement"));
        server.assertShows(screen, "周五上午停水");
    }
}
