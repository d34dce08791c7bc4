package com.taltevo.android.oa.remind;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.oa.remind.activity.OARemindSearchActivity;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.rest.user.UserInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;

/**
 * Searching the user's own schedules. No screen of the app starts the search (the schedule home,
 * routes remind/main and remind/index, is not in the app), so the intent carries the extras it reads.
 */
@RunWith(RobolectricTestRunner.class)
public class OARemindSearchActivityTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void searchShowsTheFoundSchedules() throws Exception {
        server.answer("remind/listSelfReminds", "{\"errorCode\":200,\"response\":{\"dtos\":[{\"id\":1,\"planDescription\":\"拜访客户\",\"planDate\":1797235200000,"
                + "\"status\":0,\"repeatType\":0,\"displayCategoryName\":\"工作\",\"displayColour\":\"#3399FF\",\"ownerUserId\":7}]}}");
        UserInfo me = new UserInfo();
        me.id = 7L;
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserCacheSupport.update(launcher, me);
        launcher.startActivity(new Intent(launcher, OARemindSearchActivity.class).putExtra("remindType", (byte) 0).putExtra("organizationId", 1L));
        OARemindSearchActivity screen = (OARemindSearchActivity) server.next(launcher);
        EditText search = screen.mNsvSearch.getEditText();
        search.setText("客户");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Taps.assertRequested(server, "/remind/listSelfReminds");
        assertTrue(URLDecoder.decode(server.server.lastRequest("/remind/listSelfReminds").body, "UTF-8").contains("客户"));
        Taps.assertShows(server, screen, "拜访客户");
    }
}
