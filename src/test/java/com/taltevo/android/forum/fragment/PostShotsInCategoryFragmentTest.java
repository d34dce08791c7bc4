package com.taltevo.android.forum.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.group.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The posts of one content category, as the exchange hall ("park-service/exchange-hall") shows them. */
@RunWith(RobolectricTestRunner.class)
public class PostShotsInCategoryFragmentTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void listsTheCategorysPosts() throws Exception {
        server.answer("forum/queryTopicsByCategory", "{\"errorCode\":200,\"response\":{\"posts\":[{\"id\":12,\"forumId\":7,\"subject\":\"闲置桌椅\","
                + "\"content\":\"九成新转让\",\"creatorNickName\":\"小李\",\"createTime\":\"2026-12-13T10:00:00Z\",\"contentCategory\":1010,"
                + "\"likeFlag\":0,\"likeCount\":1,\"childCount\":0,\"viewCount\":5}]}}");
        Activity screen = server.open("zl://park-service/exchange-hall?categoryId=1010&displayName=" + android.net.Uri.encode("交流大厅"));

        assertTrue(server.requested("/forum/queryTopicsByCategory"));
        server.assertShows(screen, "九成新转让");
    }
}
