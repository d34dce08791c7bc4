/*
 * Starts SearchTagActivity for a result from a bare launcher and drives its search box as a user
 * would: focus it, type, then press Enter. The first test checks that Enter sends searchTag and
 * lists the reply's tag. The second lets one search succeed, then makes the next reply fail with
 * errorCode 500 and checks that the earlier tag stays listed. Focus must be requested on the box
 * and then copied into the shadow before Enter, in that order.
 */
package com.taltevo.android.modual.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.modual.activity.activity.SearchTagActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Searching activity tags. No route, button or item starts it; the test starts it with the
 * screen's own actionActivityForResult. The user taps the search box, types and presses Enter:
 * the screen asks for the tags and lists the tags of the reply.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTagActivityTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void searchesTheTypedKeyword() throws Exception {
        server.answer("hotTag/searchTag", "{\"errorCode\":200,\"response\":{\"tags\":[{\"id\":7,\"name\":\"亲子运动会\"}]}}");
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        SearchTagActivity.actionActivityForResult(launcher, 1);
        Activity screen = server.next(launcher);
        EditText search = screen.findViewById(R.id.et_search);
        search.performClick();
        // requestFocus comes before the shadow update, because findFocus on the decor view returns
        // whichever view holds focus at that moment.
        search.requestFocus();
        // Robolectric's Activity.getCurrentFocus() gives only what its shadow is told: the window's focus.
        shadowOf(screen).setCurrentFocus(screen.getWindow().getDecorView().findFocus());
        search.setText("亲子");
        // Only the ACTION_DOWN of Enter is sent, and that alone has to start the search.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Taps.assertRequested(server, "/hotTag/searchTag");
        Taps.assertShows(server, screen, "亲子运动会");
    }

    @Test public void aFailedSecondSearchKeepsTheListShown() throws Exception {
        server.answer("hotTag/searchTag", "{\"errorCode\":200,\"response\":{\"tags\":[{\"id\":7,\"name\":\"亲子运动会\"}]}}");
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        SearchTagActivity.actionActivityForResult(launcher, 1);
        Activity screen = server.next(launcher);
        EditText search = screen.findViewById(R.id.et_search);
        // Focus is set as in the first test, but without the click.
        search.requestFocus();
        shadowOf(screen).setCurrentFocus(screen.getWindow().getDecorView().findFocus());
        search.setText("亲子");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Taps.assertShows(server, screen, "亲子运动会");

        // Replaces the canned searchTag reply, so the second Enter gets the failure.
        server.answer("hotTag/searchTag", "{\"errorCode\":500}");
        search.setText("运动");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The first tag still shows, so a failed reply leaves the previous results in place
        // instead of clearing the list.
        Taps.assertShows(server, screen, "亲子运动会");
    }
}
