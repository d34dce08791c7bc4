/*
 * Runs one post's comments through replying, resending, deleting and reporting, for user 7. All
 * replies are stubbed before the route opens. The reply is stubbed first to fail and later to
 * succeed, so the failed row and its resend can be tested. Views are found by their text with
 * shown, a depth-first search of the window.
 */
package com.taltevo.android.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.group.Screens;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.modual.report.ReportActivity;
import com.taltevo.android.sdk.widget.MildClickListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;

/**
 * A post's comments (route post/detail) take a finger: a touch on another's comment replies to it,
 * a touch on a failed reply resends it to the same comment, a touch on one's own deletes it, and a
 * hold reports it (the list scrolled down to the last ones).
 */
@RunWith(RobolectricTestRunner.class)
public class PostDetailActivityTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void commentsRepliedDeletedAndReportedByFinger() throws Exception {
        server.signIn(7);
        server.answer("forum/getTopic", "{\"errorCode\":200,\"response\":{\"id\":1001,\"forumId\":1,\"creatorNickName\":\"园区管理处\","
                + "\"content\":\"运动会报名\",\"ownerToken\":\"topic-1001\",\"childCount\":3}}");
        // Comment 33 has creatorUid 7, the signed-in user, so a touch on it deletes; 31 and 32
        // belong to others, so a touch replies.
        server.answer("comment/listComments", "{\"errorCode\":200,\"response\":{\"commentCount\":3,\"commentDtos\":["
                + "{\"id\":31,\"creatorUid\":2002,\"creatorNickName\":\"小王\",\"content\":\"我报名\",\"contentType\":\"TEXT\",\"createTime\":\"2026-12-01T10:00:00Z\"},"
                + "{\"id\":32,\"creatorUid\":2003,\"creatorNickName\":\"小李\",\"content\":\"几点开始\",\"contentType\":\"TEXT\",\"createTime\":\"2026-12-01T11:00:00Z\"},"
                + "{\"id\":33,\"creatorUid\":7,\"creatorNickName\":\"我\",\"content\":\"九点\",\"contentType\":\"TEXT\",\"createTime\":\"2026-12-01T12:00:00Z\"}]}}");
        server.answer("comment/addComment", "{\"errorCode\":500}");
        server.answer("comment/deleteComment", "{\"errorCode\":200}");
        Activity screen = server.open("zl://post/detail?forumId=1&topicId=1001");
        server.assertShows(screen, "我报名");

        // Touching another's comment turns the input into a reply, with the author's name in its
        // hint.
        Taps.tap(shown(screen.getWindow().getDecorView(), "我报名"));
        EditText input = screen.findViewById(R.id.et_comment);
        assertEquals("回复小王:", input.getHint().toString());
        input.setText("一起");
        Taps.tap(screen.findViewById(R.id.btn_send_comment));
        assertTrue(server.requested("/comment/addComment"));
        // The form body is URL-decoded before it is searched, so the parameter matches as plain
        // text.
        String sent = URLDecoder.decode(server.server.lastRequest("/comment/addComment").body, "UTF-8");
        // parentCommentId=31 shows the reply is tied to the touched comment.
        assertTrue(sent, sent.contains("parentCommentId=31"));
        // The failed send stays on screen as a row marked as failed.
        server.assertShows(screen, "发送失败");

        // The second answer accepts the reply with the new id 34 and the same parent 31.
        server.answer("comment/addComment", "{\"errorCode\":200,\"response\":{\"id\":34,\"creatorUid\":7,\"creatorNickName\":\"我\","
                + "\"content\":\"回复小王：一起\",\"contentType\":\"TEXT\",\"parentCommentId\":31}}");
        Thread.sleep(MildClickListener.RESPONSE_GAP_TIME); // the row's listener drops a tap within 200 ms (wall clock) of its last
        Taps.tap(shown(screen.getWindow().getDecorView(), "发送失败"));
        // The failed row's dialog offers resend, which sends the reply again.
        Taps.tap(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重新发送"));
        // The comment count goes from 3 to 4 once the resent reply is accepted.
        server.assertShows(screen, "评论 4");
        sent = URLDecoder.decode(server.server.lastRequest("/comment/addComment").body, "UTF-8");
        // The resend reuses the parent comment of the first attempt.
        assertTrue(sent, sent.contains("parentCommentId=31"));

        ((RecyclerView) screen.findViewById(R.id.recycler_view)).scrollBy(0, 2000);
        Taps.tap(shown(screen.getWindow().getDecorView(), "九点"));
        Taps.tap(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除评论"));
        assertTrue(server.requested("/comment/deleteComment"));
        // The delete request carries the id of the user's own comment.
        assertTrue(server.server.lastRequest("/comment/deleteComment").body.contains("id=33"));
        // Waits until no view shows the deleted text; shown returns null once the row is gone.
        assertTrue(server.await(() -> shown(screen.getWindow().getDecorView(), "九点") == null));

        // A hold rather than a tap opens the dialog with the report item.
        Taps.hold(shown(screen.getWindow().getDecorView(), "几点开始"));
        Taps.tap(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报"));
        // The report item starts ReportActivity as the next screen.
        assertEquals(ReportActivity.class, server.next(screen).getClass());
    }

    /** The text view that shows the text. */
    private static View shown(View view, String text) {
        // contentEquals compares characters, so styled text or another CharSequence type still
        // matches the plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Children are searched in order, depth first, and the first match wins; a view that is
        // not a group ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        // Returns null when no view shows the text, which the delete check waits for.
        return null;
    }
}
