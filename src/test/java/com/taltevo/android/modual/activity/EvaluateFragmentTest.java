/*
 * Hosts EvaluateFragment in FragmentLaunch by naming the fragment class in the fragmentName extra
 * and passing a post's JSON under KEY_EXTRA_DATA. It then checks that the fragment asks
 * listComments and lists the comment from the canned reply.
 */
package com.taltevo.android.modual.activity;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.modual.activity.fragment.EvaluateFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The comments page of an activity's post. Its only host, ActivityDetailAdapter, is used by no
 * screen; the test hosts it in FragmentLaunch with the arguments newInstance(postJson) gives.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateFragmentTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void showsThePostsComments() throws Exception {
        // The comment and the post share ownerToken t1, and the comment's content is the text the
        // test looks for.
        server.answer("comment/listComments", "{\"errorCode\":200,\"response\":{\"commentCount\":1,\"commentDtos\":[{\"id\":5,\"ownerToken\":\"t1\","
                + "\"content\":\"活动很精彩\",\"contentType\":\"text\",\"creatorUid\":9,\"creatorNickName\":\"小李\",\"createTime\":\"2026-12-14T08:00:00Z\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentLaunch.class)
                .putExtra("fragmentName", EvaluateFragment.class.getName())
                .putExtra(EvaluateFragment.KEY_EXTRA_DATA, "{\"id\":1001,\"forumId\":1,\"ownerToken\":\"t1\",\"subject\":\"读书会\"}");
        // setup takes the host through create, start and resume, so the fragment is attached and
        // can send its request before the asserts run.
        Activity screen = Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
        Taps.assertRequested(server, "/comment/listComments");
        Taps.assertShows(server, screen, "活动很精彩");
    }
}
