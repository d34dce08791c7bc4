/*
 * After sign-up, the "先去看看社区" button opens a community chooser. The test hands back an OK result
 * carrying key_community_id 5 and expects the success screen to request the user's scenes for that
 * community and then finish.
 */
package com.taltevo.android.user.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * After signing up ("user/sign-up-success"): the community chosen under "view the community"
 * is set as the current one for the user's scenes.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpSuccessFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void chosenCommunityBecomesCurrent() throws Exception {
        // An empty scene list is enough, because the test checks only that the request is made and
        // that the screen closes.
        server.answer("ui/user/listUserRelateScenesByCommunityId", "{\"errorCode\":200,\"response\":[]}");
        Activity success = server.open("zl://user/sign-up-success");
        server.assertShows(success, "先去看看社区");
        Taps.tap(success.findViewById(R.id.tv_view_community));
        // The chooser's intent is taken so that its result can be returned on that same request.
        Intent choose = shadowOf(success).getNextStartedActivity();

        // The community id goes in as a long under key_community_id, and the screen reads it from
        // the result data.
        shadowOf(success).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("key_community_id", 5L));
        assertTrue(server.requested("/ui/user/listUserRelateScenesByCommunityId"));
        // The screen finishes only after the scene reply, so the test waits for isFinishing.
        assertTrue(server.await(success::isFinishing));
    }
}
