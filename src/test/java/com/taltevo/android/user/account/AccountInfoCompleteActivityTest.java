/*
 * Signs in, then starts the main screen's data start with a user reply that has no nick name. That
 * makes the main screen start AccountInfoCompleteActivity. The test builds that screen from the
 * captured intent, types a name and commits it. It then waits for the save request, for the screen
 * to close and for the name to be cached.
 */
package com.taltevo.android.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Completing the account: the data start on the main screen sends a signed-in user whose info
 * from the server has no nick name here; the nick name typed is saved on the server and cached.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoCompleteActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void userWithoutNickNameCompletesTheAccount() throws Exception {
        AccountSteps.signIn(server);
        // The reply has an account name but no nickName, which is what sends the user on to
        // complete the account.
        server.answer("user/getUserInfo", "{\"errorCode\":200,\"response\":{\"id\":7,\"accountName\":\"xiaoming\"}}");
        server.answer("user/setUserInfo", "{\"errorCode\":200}");
        MainActivity main = AccountSteps.startData(server);
        assertTrue(server.requested("/user/getUserInfo"));
        // A one-element array is used because the lambda below cannot assign a local variable.
        Intent[] started = new Intent[1];
        assertTrue(server.await(() -> {
            // Each poll takes the next started intent and drops any other screen, until the
            // complete screen's intent appears; once found it is kept.
            Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
            if (intent != null && AccountInfoCompleteActivity.class.getName().equals(intent.getComponent().getClassName())) {
                started[0] = intent;
            }
            return started[0] != null;
        }));
        // Built from the captured intent so the screen gets the extras the main screen gave it.
        AccountInfoCompleteActivity complete = Robolectric.buildActivity(AccountInfoCompleteActivity.class, started[0]).setup().get();

        ((EditText) complete.findViewById(R.id.et_alias)).setText("小明");
        // Commit is a menu item, so it is clicked through the shadow rather than through a view.
        Shadows.shadowOf(complete).clickMenuItem(R.id.action_commit);
        assertTrue(server.requested("/user/setUserInfo"));
        // The screen closes only after the save succeeds, so the test waits for it.
        assertTrue(server.await(complete::isFinishing));
        // The typed name is read back from the cache, not from the view.
        assertEquals("小明", UserCacheSupport.get(complete).getNickName());
    }
}
