package com.taltevo.android.forum.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taltevo.android.R;

import com.taltevo.android.group.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A forum's posts, as the forum page of a maker space ("park-service/maker-zone") shows them, and a
 * post's detail ("post/detail"), pictures and all.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumFragmentTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void listsThePosts() throws Exception {
        server.answer("forum/listTopics", "{\"errorCode\":200,\"response\":{\"posts\":[{\"id\":11,\"forumId\":7,\"subject\":\"周末路演\","
                + "\"content\":\"欢迎报名\",\"creatorNickName\":\"小王\",\"createTime\":\"2026-12-13T10:00:00Z\",\"contentCategory\":1003,"
                + "\"likeFlag\":0,\"likeCount\":1,\"childCount\":0,\"viewCount\":5}]}}");
        Activity screen = server.open("zl://park-service/maker-zone?forumId=7&type=1");

        assertTrue(server.requested("/forum/listTopics"));
        server.assertShows(screen, "欢迎报名");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsAPostsPicturesInTheListAndItsDetail() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(server.data, "1.png.json"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String pic = server.server.getBaseUrl() + "/1.png?n=";
        String post = "{\"id\":12,\"forumId\":7,\"subject\":\"园区春景\",\"content\":\"花开了\",\"creatorNickName\":\"小李\","
                + "\"createTime\":\"2026-12-13T10:00:00Z\",\"contentCategory\":1003,\"likeFlag\":0,\"likeCount\":0,\"childCount\":0,"
                + "\"viewCount\":3,\"attachments\":[{\"contentType\":\"image\",\"contentUrl\":\"" + pic + "1\"},"
                + "{\"contentType\":\"image\",\"contentUrl\":\"" + pic + "2\"},{\"contentType\":\"image\",\"contentUrl\":\"" + pic + "3\"}]}";
        server.answer("forum/listTopics", "{\"errorCode\":200,\"response\":{\"posts\":[" + post + "]}}");
        server.answer("forum/getTopic", "{\"errorCode\":200,\"response\":" + post + "}");
        Activity screen = server.open("zl://park-service/maker-zone?forumId=7&type=1");

        // the list lays out the post's three pictures, and so does its detail
        server.assertShows(screen, "花开了");
        assertTrue(server.await(() -> pictures(screen.getWindow().getDecorView()) == 3));
        Activity detail = server.open("zl://post/detail?forumId=7&topicId=12");
        assertTrue(server.requested("/forum/getTopic"));
        server.assertShows(detail, "花开了");
        assertTrue(server.await(() -> pictures(detail.getWindow().getDecorView()) == 3));
        assertEquals(detail.findViewById(R.id.recycler_view).getWidth(), ((View) detail.findViewById(R.id.tv_post_subject).getParent()).getWidth());
    }

    /** The post pictures laid out under the view, with a width and their picture set. */
    private static int pictures(View view) {
        int count = view.getId() == R.id.rniv_pic && view.getWidth() > 0 && ((ImageView) view).getDrawable() != null ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += pictures(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newPostIconStandsOutOnTheBar() throws Exception {
        server.answer("forum/listTopics", "{\"errorCode\":200,\"response\":{\"posts\":[]}}");
        Activity screen = server.open("zl://park-service/maker-zone?forumId=7&type=1");

        // the create menu's icon, drawn as the bar shows it, is not the bar's blue
        Drawable icon = screen.getDrawable(R.drawable.forum_menu_new);
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, 48, 48);
        icon.draw(new Canvas(bitmap));
        assertNotEquals(screen.getResources().getColor(R.color.sdk_color_theme), bitmap.getPixel(24, 24));
    }
}
