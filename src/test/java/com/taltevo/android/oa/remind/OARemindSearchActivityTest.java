/*
 * Signs in user 7, opens the schedule home, starts the search from its menu item, types a word and
 * fires the search action. The same listSelfReminds reply serves both the home and the search. The
 * test therefore recognises the search request by the word in its decoded body, and then expects
 * the found schedule on the search screen.
 */
package com.taltevo.android.oa.remind;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.oa.remind.activity.OARemindSearchActivity;
import com.taltevo.rest.user.UserInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/** Searching the user's own schedules, from the search button of the schedule home (route remind/main). */
@RunWith(RobolectricTestRunner.class)
public class OARemindSearchActivityTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void searchShowsTheFoundSchedules() throws Exception {
        server.answer("remind/listSelfReminds", "{\"errorCode\":200,\"response\":{\"dtos\":[{\"id\":1,\"planDescription\":\"拜访客户\",\"planDate\":1797235200000,"
                + "\"status\":0,\"repeatType\":0,\"displayCategoryName\":\"工作\",\"displayColour\":\"#3399FF\",\"ownerUserId\":7}]}}");
        // The cached user is set before the screen opens and matches the reply's ownerUserId 7.
        UserInfo me = new UserInfo();
        me.id = 7L;
        UserCacheSupport.update(RuntimeEnvironment.getApplication(), me);
        Activity home = server.open("zl://remind/main?organizationId=1");
        // The menu item is clicked through the activity shadow, which passes it to the activity's
        // menu handling as a tap would.
        shadowOf(home).clickMenuItem(R.id.menu_action_search);
        OARemindSearchActivity screen = (OARemindSearchActivity) server.next(home);
        // mNsvSearch wraps an EditText, and the text and the action go to that inner field.
        EditText search = screen.mNsvSearch.getEditText();
        search.setText("客户");
        // IME_ACTION_SEARCH is sent to the field, as the keyboard's search key would send it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The home has already sent listSelfReminds, so a non-null request proves nothing by
        // itself. The wait passes only once the last request's decoded body holds the search word.
        assertTrue(server.await(() -> server.server.lastRequest("/remind/listSelfReminds") != null
                && URLDecoder.decode(server.server.lastRequest("/remind/listSelfReminds").body, StandardCharsets.UTF_8).contains("客户")));
        Taps.assertShows(server, screen, "拜访客户");
    }
}
