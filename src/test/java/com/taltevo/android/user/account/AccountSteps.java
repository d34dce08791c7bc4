/*
 * Helpers the account tests share, built on ScreenRule's server answers and screen tracking.
 * signIn must run before anything that needs a signed-in user, and its uid 7 matches the user ids
 * in the later replies. The signedInWithAddresses helper chains signIn with the data start and
 * waits until addresses are cached. The remaining helpers tap shown text and compute a view's
 * vertical centre for layout checks.
 */
package com.taltevo.android.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.main.MainActivity;

import org.robolectric.Robolectric;

/**
 * Steps the account screens' tests share: signing in on the logon screen against the stand-in
 * server's reply, the data start that DataInitialFragment runs on the main screen, the rows of
 * the launcher's "我" tab, a tap on a shown text, and where a view's middle stands.
 */
public final class AccountSteps {

    /**
     * The phone typed on the logon screen, and listed in the profile reply so both match.
     */
    public static final String PHONE = "13800138000";

    private AccountSteps() {
    }

    /** Signs in as the logon screen does; the stand-in server gives the token. */
    public static void signIn(ScreenRule server) throws Exception {
        // The reply gives uid 7 and an empty access point list, so no push socket is configured at
        // sign-in.
        server.answer("user/logonByAppKey", "{\"errorCode\":200,\"response\":{\"uid\":7,\"loginToken\":\"token\",\"contentServer\":\"\",\"accessPoints\":[]}}");
        // server.open opens the route and returns the logon screen it started.
        Activity logon = server.open("zl://login/index");
        ((EditText) logon.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) logon.findViewById(R.id.et_password)).setText("secret1");
        logon.findViewById(R.id.btn_logon).performClick();
        // Signing in goes through the network, so the test polls until the login state is saved.
        assertTrue(server.await(() -> LocalPreferences.isLoggedIn(logon)));
        // Signed in, the logon screen opens the main screen; taken here, it is not the screen a test waits for next.
        assertTrue(server.await(logon::isFinishing));
        assertEquals(MainActivity.class.getName(), shadowOf(logon).getNextStartedActivity().getComponent().getClassName());
    }

    /** The main screen, which starts DataInitialFragment and is called back when the data is loaded. */
    public static MainActivity startData(ScreenRule server) {
        // setup runs the main screen through create, start and resume, which is what starts the
        // data load.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Signed in, the user's info and addresses loaded by the data start, as the app starts. */
    public static MainActivity signedInWithAddresses(ScreenRule server, String addresses) throws Exception {
        signIn(server);
        // The profile reply includes a nick name, so the account-completion screen is not started.
        server.answer("user/getUserInfo", "{\"errorCode\":200,\"response\":{\"id\":7,\"nickName\":\"小明\",\"phones\":[\"" + PHONE + "\"]}}");
        server.answer("community/listAllCommunities", "{\"errorCode\":200,\"response\":{}}");
        // addresses is JSON array text placed as the dtos value; it must hold at least one entry,
        // since the wait below needs a non-empty cache.
        server.answer("user/listUserAddress", "{\"errorCode\":200,\"response\":{\"dtos\":" + addresses + "}}");
        MainActivity main = startData(server);
        // The address request is made during the data start, so it must appear before the cache is
        // checked.
        assertTrue(server.requested("/user/listUserAddress"));
        assertTrue(server.await(() -> !AddressCache.getAll(main).isEmpty()));
        return main;
    }

    /** Opens the launcher's "我" tab, taps its row of the given name and builds the screen it opens. */
    public static Activity accountRow(ScreenRule server, String row) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is found by its shown label, taken from the app's strings.
        tap(server, main, main.getString(R.string.combo_account));
        tap(server, main, row);
        // The row starts a screen from the main screen, and that screen is returned already built.
        return server.next(main);
    }

    /** Taps the text once the screen shows it. */
    public static void tap(ScreenRule server, Activity activity, String text) throws Exception {
        // Tapping waits until the text is shown, so a screen that loads its rows late is still
        // tapped.
        Taps.assertShows(server, activity, text);
        Taps.tap(activity, text);
    }

    /** The height in the window of the view's middle: a control beside its field stands at the field's. */
    public static int middle(View view) {
        // getLocationInWindow fills x then y.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For example, a view at y 100 with height 40 gives 120.
        return at[1] + view.getHeight() / 2;
    }
}
