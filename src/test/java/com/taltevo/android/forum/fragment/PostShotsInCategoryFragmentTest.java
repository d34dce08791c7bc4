/*
 * Tests two routes into the category post list, the exchange hall and post/list-by-category, both
 * backed by forum/queryTopicsByCategory. The first test also embeds a link in a post and checks
 * that touching it starts WebViewActivity with the link's URL. The second checks that the request
 * carries the route's forum and category and that the route's displayName is shown.
 */
package com.taltevo.android.forum.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.R;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.browser.ui.WebViewActivity;
import com.taltevo.android.group.Screens;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The posts of one content category, as the exchange hall ("park-service/exchange-hall") and the
 * route post/list-by-category (launchpad action 11) show them.
 */
@RunWith(RobolectricTestRunner.class)
public class PostShotsInCategoryFragmentTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void listsTheCategorysPostsAndATouchOnAnEmbeddedLinkOpensItsUrl() throws Exception {
        // The link's title is shown on the post, and its content is the URL to open.
        String link = "{\"contentType\":\"link\",\"title\":\"园区招聘会\",\"content\":\"https://example.com/job\"}";
        // The link JSON is escaped into a string value of embeddedJson on a post with
        // embeddedAppId 21.
        server.answer("forum/queryTopicsByCategory", "{\"errorCode\":200,\"response\":{\"posts\":[{\"id\":12,\"forumId\":7,\"subject\":\"闲置桌椅\","
                + "\"content\":\"九成新转让\",\"creatorNickName\":\"小李\",\"createTime\":\"2026-12-13T10:00:00Z\",\"contentCategory\":1010,"
                + "\"likeFlag\":0,\"likeCount\":1,\"childCount\":0,\"viewCount\":5,\"embeddedAppId\":21,\"embeddedJson\":\"" + link.replace("\"", "\\\"") + "\"}]}}");
        // Uri.encode keeps the Chinese displayName intact inside the route's query.
        Activity screen = server.open("zl://park-service/exchange-hall?categoryId=1010&displayName=" + android.net.Uri.encode("交流大厅"));

        assertTrue(server.requested("/forum/queryTopicsByCategory"));
        server.assertShows(screen, "九成新转让");
        server.assertShows(screen, "园区招聘会");
        // Tapping layout_link must start WebViewActivity, read from the next intent the screen
        // started.
        Taps.tap(screen.findViewById(R.id.layout_link));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The URL travels under UrlHandler.KEY_URL and must equal the link's content unchanged.
        assertEquals("https://example.com/job", opened.getStringExtra(UrlHandler.KEY_URL));
    }

    @Test
    public void listByCategoryRouteListsTheCategorysPosts() throws Exception {
        // Two posts in category 1010; the second one's content is checked.
        server.answer("forum/queryTopicsByCategory", "{\"errorCode\":200,\"response\":{\"posts\":[{\"id\":12,\"forumId\":7,\"subject\":\"闲置桌椅\","
                + "\"content\":\"九成新转让\",\"creatorNickName\":\"小李\",\"createTime\":\"2026-12-13T10:00:00Z\",\"contentCategory\":1010,"
                + "\"likeFlag\":0,\"likeCount\":1,\"childCount\":0,\"viewCount\":5},{\"id\":13,\"forumId\":7,\"subject\":\"旧书架\","
                + "\"content\":\"自提送人\",\"creatorNickName\":\"小张\",\"createTime\":\"2026-12-14T10:00:00Z\",\"contentCategory\":1010,"
                + "\"likeFlag\":0,\"likeCount\":0,\"childCount\":0,\"viewCount\":2}]}}");
        // This route gives forumId and contentCategory instead of categoryId.
        Activity screen = server.open("zl://post/list-by-category?forumId=7&contentCategory=1010&displayName=" + android.net.Uri.encode("二手市场"));

        // Waits until a recorded request to queryTopicsByCategory carries both
        // contentCategory=1010 and forumId=7, since the request may arrive after open returns.
        assertTrue(server.await(() -> server.server.getRequests().stream()
                .anyMatch(r -> r.path.endsWith("/forum/queryTopicsByCategory") && r.toString().contains("contentCategory=1010") && r.toString().contains("forumId=7"))));
        // The displayName from the route must appear on screen.
        server.assertShows(screen, "二手市场");
        server.assertShows(screen, "自提送人");
    }
}
