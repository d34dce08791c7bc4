/*
 * Opens the comment list by its route with a stubbed listComments answer holding one comment. It
 * then checks that the request was made, that the request carried the owner token from the route,
 * and that the comment text is shown.
 */
package com.taltevo.android.vendor.modual.servicealliance.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A service's comments, as the route "service-alliance/comment" opens them for the service's token.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheComments() throws Exception {
        server.answer("comment/listComments", "{\"errorCode\":200,\"response\":{\"commentCount\":1,\"commentDtos\":"
                + "[{\"id\":1,\"ownerToken\":\"tok-81\",\"content\":\"服务很周到\",\"contentType\":\"text\",\"creatorNickName\":\"张三\",\"creatorUid\":9,\"createTime\":\"2026-12-01T10:00:00Z\"}]}}");
        Activity screen = server.open("zl://service-alliance/comment?ownerToken=tok-81");
        assertTrue(server.requested("/comment/listComments"));
        // The token has to travel from the route's query into the request; the recorded request's
        // toString is searched, so the token is matched wherever it appears.
        assertTrue(server.server.lastRequest("/comment/listComments").toString().contains("tok-81"));
        server.assertShows(screen, "服务很周到");
    }
}
