/*
 * Checks the data start on the main screen in three runs. A guest gets a default-community answer
 * and a system-info answer, first a full one and then one with no "response", and in both the
 * fragment's progress bar must reach GONE. A signed-in user whose user info holds only an id is
 * sent to AccountInfoCompleteActivity. Only when that screen's OK result is handed back does the
 * start go on and ask for the address list. Every run starts through AccountSteps.startData after
 * its answers are in place, because the requests go out during the start.
 */
package com.taltevo.android.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The data start on the main screen (MainActivity adds DataInitialFragment and takes its call
 * back): a guest gets the server's default community and the system info, and the loading ends;
 * a signed-in user without a nickname completes the account first, and the data start goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class DataInitialFragmentTest {

    /**
     * Each test sets its answers on this rule before it starts a screen, and then asks the rule
     * which paths were requested.
     */
    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void guestGetsTheDefaultCommunity() throws Exception {
        // Both answers are set before startData, because the fragment sends these requests as soon
        // as it is added.
        server.answer("community/findDefaultCommunity", "{\"errorCode\":200,\"response\":{\"id\":3,\"name\":\"科技园\",\"communityType\":1}}");
        server.answer("user/systemInfo", "{\"errorCode\":200,\"response\":{\"contentServer\":\"\",\"accessPoints\":[]}}");
        MainActivity main = AccountSteps.startData(server);

        assertTrue(server.requested("/community/findDefaultCommunity"));
        assertTrue(server.requested("/user/systemInfo"));
        // The fragment is found by its TAG in the activity's fragment manager, because its
        // progress bar lives in the fragment's own view and not in the activity layout.
        View progress = main.getSupportFragmentManager().findFragmentByTag(DataInitialFragment.TAG).getView().findViewById(R.id.progressbar);
        // The answers arrive asynchronously, so the test polls until the bar is GONE instead of
        // checking it once.
        assertTrue(server.await(() -> progress.getVisibility() == View.GONE));
    }

    @Test
    public void endsWhenTheSystemInfoHasNoContent() throws Exception {
        server.answer("community/findDefaultCommunity", "{\"errorCode\":200,\"response\":{\"id\":3,\"name\":\"科技园\",\"communityType\":1}}");
        // A system info with errorCode 200 and no "response" field must still end the loading and
        // must not leave the bar spinning.
        server.answer("user/systemInfo", "{\"errorCode\":200}");
        MainActivity main = AccountSteps.startData(server);

        assertTrue(server.requested("/user/systemInfo"));
        View progress = main.getSupportFragmentManager().findFragmentByTag(DataInitialFragment.TAG).getView().findViewById(R.id.progressbar);
        assertTrue(server.await(() -> progress.getVisibility() == View.GONE));
    }

    @Test
    public void goesOnOnceTheAccountInfoIsComplete() throws Exception {
        // Signing in first turns the start onto the signed-in path, which fetches the user info
        // before anything else.
        AccountSteps.signIn(server);
        // The user info carries only an id and no nickname, and that gap is what sends the user to
        // complete the account.
        server.answer("user/getUserInfo", "{\"errorCode\":200,\"response\":{\"id\":7}}");
        MainActivity main = AccountSteps.startData(server);
        // The completion screen starts only after the user-info reply, so the test waits on peek,
        // which leaves the intent queued for the getNextStartedActivity call below.
        assertTrue(server.await(() -> shadowOf(main).peekNextStartedActivity() != null));
        Intent complete = shadowOf(main).getNextStartedActivity();
        assertEquals(AccountInfoCompleteActivity.class.getName(), complete.getComponent().getClassName());
        // Handing back RESULT_OK on the same intent stands for the user finishing the form, and it
        // is what lets the data start continue.
        shadowOf(main).receiveResult(complete, Activity.RESULT_OK, null);
        // The address-list request shows that the start went on past the completion step.
        assertTrue(server.requested("/user/listUserAddress"));
    }
}
