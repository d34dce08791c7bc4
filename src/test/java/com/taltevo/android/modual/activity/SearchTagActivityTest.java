package com.taltevo.android.modual.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.activity.activity.SearchTagActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Searching activity tags. No route, button or item starts it; the test starts it with the
 * screen's own actionActivityForResult. It opens on its search field; the search itself (the Enter
 * key) reads getCurrentFocus(), which stays null under Robolectric here, so it is not driven.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTagActivityTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void opensOnItsSearchField() throws Exception {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        SearchTagActivity.actionActivityForResult(launcher, 1);
        Activity screen = server.next(launcher);
        EditText search = screen.findViewById(R.id.et_search);
        search.setText("亲子");
        assertTrue(search.isShown());
    }
}
