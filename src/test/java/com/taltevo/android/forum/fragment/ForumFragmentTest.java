package com.taltevo.android.forum.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.gallery.ImageViewerActivity;

import com.taltevo.android.group.Screens;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;

/**
 * A forum's posts, as the forum page of a maker space ("park-service/maker-zone") shows them, and a
 * post's detail ("post/detail"), pictures and all.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumFragmentTest {

    /**
     * JUnit makes a new test instance per method, so every test gets a fresh rule with no answers
     * or recorded requests left over.
     */
    @Rule
    public Screens server = new Screens();

    @Test
    public void listsThePosts() throws Exception {
        // One post in forum 7; its content text is what the list must show.
        server.answer("forum/listTopics", "{\"errorCode\":200,\"response\":{\"posts\":[{\"id\":11,\"forumId\":7,\"subject\":\"周末路演\","
                + "\"content\":\"欢迎报名\",\"creatorNickName\":\"小王\",\"createTime\":\"2026-12-13T10:00:00Z\",\"contentCategory\":1003,"
                + "\"likeFlag\":0,\"likeCount\":1,\"childCount\":0,\"viewCount\":5}]}}");
        // The route's forumId matches the post's forumId, 7.
        Activity screen = server.open("zl://park-service/maker-zone?forumId=7&type=1");

        assertTrue(server.requested("/forum/listTopics"));
        server.assertShows(screen, "欢迎报名");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsAPostsPicturesInTheListAndItsDetail() throws Exception {
        // Native graphics mode makes compress write real PNG bytes. The 40 by 30 picture is saved
        // as 1.png.json in the rule's data folder, and the attachment URLs below point at /1.png
        // on the same server.
        try (FileOutputStream out = new FileOutputStream(new File(server.data, "1.png.json"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Each attachment appends a different n (1, 2, 3), so the three URLs differ while all
        // naming the same picture path.
        String pic = server.server.getBaseUrl() + "/1.png?n=";
        String post = "{\"id\":12,\"forumId\":7,\"subject\":\"园区春景\",\"content\":\"花开了\",\"creatorNickName\":\"小李\","
                + "\"createTime\":\"2026-12-13T10:00:00Z\",\"contentCategory\":1003,\"likeFlag\":0,\"likeCount\":0,\"childCount\":0,"
                + "\"viewCount\":3,\"attachments\":[{\"contentType\":\"image\",\"contentUrl\":\"" + pic + "1\"},"
                + "{\"contentType\":\"image\",\"contentUrl\":\"" + pic + "2\"},{\"contentType\":\"image\",\"contentUrl\":\"" + pic + "3\"}]}";
        // The list and the detail get the same post JSON, so both screens have exactly three image
        // attachments to lay out.
        server.answer("forum/listTopics", "{\"errorCode\":200,\"response\":{\"posts\":[" + post + "]}}");
        server.answer("forum/getTopic", "{\"errorCode\":200,\"response\":" + post + "}");
        Activity screen = server.open("zl://park-service/maker-zone?forumId=7&type=1");

        // the list lays out the post's three pictures, and so does its detail
        server.assertShows(screen, "花开了");
        // Polls until three rniv_pic views under the window have a width and a drawable, because
        // pictures load after the text appears.
        assertTrue(server.await(() -> pictures(screen.getWindow().getDecorView()) == 3));
        Activity detail = server.open("zl://post/detail?forumId=7&topicId=12");
        assertTrue(server.requested("/forum/getTopic"));
        server.assertShows(detail, "花开了");
        assertTrue(server.await(() -> pictures(detail.getWindow().getDecorView()) == 3));
        // The detail's recycler view must be as wide as the container holding the subject.
        assertEquals(detail.findViewById(R.id.recycler_view).getWidth(), ((View) detail.findViewById(R.id.tv_post_subject).getParent()).getWidth());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsAPostsOnePictureInItsDetailAndATouchOpensTheViewer() throws Exception {
        // Same 40 by 30 PNG as the three-picture test, this time for a single attachment.
        try (FileOutputStream out = new FileOutputStream(new File(server.data, "1.png.json"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Only one image attachment here, so the detail shows it in img_post_attach rather than as
        // rniv_pic views.
        server.answer("forum/getTopic", "{\"errorCode\":200,\"response\":{\"id\":12,\"forumId\":7,\"content\":\"花开了\",\"contentCategory\":1003,\"ownerToken\":\"t12\","
                + "\"attachments\":[{\"contentType\":\"image\",\"contentUrl\":\"" + server.server.getBaseUrl() + "/1.png?n=1\"}]}}");
        // One text comment; waiting for its text ensures the comments reply has arrived and the
        // list has re-laid out before the picture is checked.
        server.answer("comment/listComments", "{\"errorCode\":200,\"response\":{\"commentDtos\":[{\"id\":1,\"content\":\"真好看\",\"contentType\":\"text\",\"createTime\":\"2026-12-13T11:00:00Z\"}]}}");
        Activity detail = server.open("zl://post/detail?forumId=7&topicId=12");
        // the comments come in after the post, and the list lays out its header again
        server.assertShows(detail, "真好看");
        ImageView picture = detail.findViewById(R.id.img_post_attach);
        // Both a drawable and a nonzero height are required, so a picture that loaded but then
        // collapsed in the re-layout still fails.
        assertTrue(server.await(() -> picture.getDrawable() != null && picture.getHeight() > 0));
        Taps.tap(picture);
        // The tap must start ImageViewerActivity, read from the next intent the activity started.
        assertEquals(ImageViewerActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anActivePollTakesAVote() throws Exception {
        // Signs user 9 in before the detail opens.
        server.signIn(9);
        // processStatus 2, which this test treats as an active poll, with the poll's
        // pollVoterStatus 1.
        server.answer("forum/getTopic", pollPost(2, 1));
        server.answer("poll/vote", "{\"errorCode\":200}");
        Activity detail = server.open("zl://post/detail?forumId=7&topicId=12");

        server.assertShows(detail, "烧烤");
        ViewGroup items = detail.findViewById(R.id.stub_object_data_vote_details_vote_item_layout);
        // Checks the second option, 烧烤, whose itemId is 2.
        Taps.tap(items.getChildAt(1).findViewById(R.id.topic_editer_vote_item_check));
        // The submit button is then scrolled by twice its height within the recycler view before
        // being tapped.
        View submit = detail.findViewById(R.id.stub_object_data_vote_details_submit);
        ((RecyclerView) detail.findViewById(R.id.recycler_view)).scrollBy(0, submit.getHeight() * 2);
        Taps.tap(submit);
        assertTrue(server.requested("/poll/vote"));
        // The form body is URL-decoded first, because the brackets in itemIds[0] arrive
        // percent-encoded. The expected pair is the poll id 5 and the tapped option's itemId 2.
        assertTrue(URLDecoder.decode(server.server.lastRequest("/poll/vote").body, "UTF-8").contains("pollId=5&itemIds[0]=2"));
    }

    @Test
    public void anEndedPollShowsEachOptionsCountShareAndBarAndTheVotedMark() throws Exception {
        // processStatus 3 ends the poll for this test, and pollVoterStatus 2 is the value the
        // helper's javadoc calls voted.
        server.answer("forum/getTopic", pollPost(3, 2));
        Activity detail = server.open("zl://post/detail?forumId=7&topicId=12");

        server.assertShows(detail, "投票已结束");
        // Shares come from voteCount over pollCount and are cut rather than rounded: 2 of 3 is
        // 66.67, shown as 66%, and 1 of 3 shows 33%.
        server.assertShows(detail, "2票 66%");
        server.assertShows(detail, "1票 33%");
        ViewGroup items = detail.findViewById(R.id.stub_object_data_vote_details_vote_item_layout);
        // The first option, 爬山, carries item pollVoterStatus 2 and must show the voted mark, with
        // a width and a drawable, beside a progress bar that has a width.
        ImageView voted = items.getChildAt(0).findViewById(R.id.topic_editer_vote_item_selected_ic);
        assertTrue(server.await(() -> voted.isShown() && voted.getWidth() > 0 && voted.getDrawable() != null
                && items.getChildAt(0).findViewById(R.id.topic_editer_vote_item_progress).getWidth() > 0));
        // The second option, with item pollVoterStatus 1, shows no mark.
        assertFalse(items.getChildAt(1).findViewById(R.id.topic_editer_vote_item_selected_ic).isShown());
    }

    @Test
    public void anEndedPollWithoutAVoterCountStillShowsItsOptions() throws Exception {
        // The poll is embedded with escaped quotes, so the text removed must be the escaped form
        // of "pollCount":3 plus its comma. Without a count, the screen shows 0 voters and 2 votes
        // as 0%.
        server.answer("forum/getTopic", pollPost(3, 2).replace("\\\"pollCount\\\":3,", ""));
        Activity detail = server.open("zl://post/detail?forumId=7&topicId=12");

        server.assertShows(detail, "投票已结束");
        server.assertShows(detail, "0  人投票");
        server.assertShows(detail, "2票 0%");
    }

    /** A post with a single-choice poll of two options (爬山 voted by the user once it has ended). */
    private static String pollPost(int processStatus, int pollVoterStatus) {
        // The two options hold 2 and 1 votes, which sum to pollCount 3.
        String poll = "{\"poll\":{\"pollId\":5,\"processStatus\":" + processStatus + ",\"pollCount\":3,\"multiChoiceFlag\":0,\"pollVoterStatus\":" + pollVoterStatus
                + ",\"stopTime\":\"2026-12-30 18:00:00\"},\"items\":[{\"itemId\":1,\"subject\":\"爬山\",\"voteCount\":2,\"pollVoterStatus\":2},"
                + "{\"itemId\":2,\"subject\":\"烧烤\",\"voteCount\":1,\"pollVoterStatus\":1}]}";
        // Escaping every quote turns the poll into a string value for embeddedJson, carried by
        // embeddedAppId 14.
        return "{\"errorCode\":200,\"response\":{\"id\":12,\"forumId\":7,\"subject\":\"团建去哪\",\"embeddedAppId\":14,\"embeddedJson\":\""
                + poll.replace("\"", "\\\"") + "\"}}";
    }

    /** The post pictures laid out under the view, with a width and their picture set. */
    private static int pictures(View view) {
        // A view counts only if its id is rniv_pic, it has a width and its drawable is set. The
        // cast assumes every rniv_pic view is an ImageView.
        int count = view.getId() == R.id.rniv_pic && view.getWidth() > 0 && ((ImageView) view).getDrawable() != null ? 1 : 0;
        // Groups add the counts of all their descendants, depth first.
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
        // An empty page keeps posts out of the screen; only the bar matters here.
        server.answer("forum/listTopics", "{\"errorCode\":200,\"response\":{\"posts\":[]}}");
        Activity screen = server.open("zl://park-service/maker-zone?forumId=7&type=1");

        // the create menu's icon, drawn as the bar shows it, is not the bar's blue
        Drawable icon = screen.getDrawable(R.drawable.forum_menu_new);
        // The icon is drawn onto a 48 by 48 bitmap in native graphics mode, so real pixels can be
        // read back.
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, 48, 48);
        icon.draw(new Canvas(bitmap));
        // The centre pixel at 24,24 must differ from the theme colour, so the icon stays visible
        // against the bar.
        assertNotEquals(screen.getResources().getColor(R.color.sdk_color_theme), bitmap.getPixel(24, 24));
    }
}
