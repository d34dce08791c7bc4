/*
 * Opens the "user/d" route with userId=9 and checks that the profile asks for that user's snapshot
 * and shows its nickname and occupation. The private-setting request is answered empty, so the
 * screen has nothing to hide.
 */
package com.taltevo.android.user.profile;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A user's profile, as the route "user/d" opens it: it shows the snapshot the server gives. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheUsersSnapshot() throws Exception {
        // The snapshot id matches the route's userId, and only nickName and occupation are checked
        // on the screen.
        server.answer("user/getUserSnapshotInfo", "{\"errorCode\":200,\"response\":{\"id\":9,\"nickName\":\"小红\",\"occupation\":\"设计师\",\"statusLine\":\"你好\",\"gender\":2}}");
        server.answer("personal_center/getShowPrivateSetting", "{\"errorCode\":200,\"response\":{}}");
        // The user id goes in as a query parameter of the route, and the screen reads it from
        // there.
        Activity profile = server.open("zl://user/d?userId=9");

        assertTrue(server.requested("/user/getUserSnapshotInfo"));
        assertTrue(server.shows(profile, "小红"));
        assertTrue(server.shows(profile, "设计师"));
    }
}
