package com.taltevo.android.modual.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.modual.activity.activity.AddActivityActivity;
import com.taltevo.android.modual.activity.activity.AddActivityDetailActivity;
import com.taltevo.android.preferences.LocalPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;

/**
 * The detail page of a new activity: from the activities list (route activity/index), signed in,
 * its add button opens the new activity, whose detail row opens this page and whose send posts it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddActivityDetailActivityTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void opensFromANewActivity() throws Exception {
        LocalPreferences.saveInt(RuntimeEnvironment.getApplication(), LocalPreferences.PREF_KEY_LOGON_STATE, 3);
        Activity list = server.open("zl://activity/index?displayName=活动");
        list.findViewById(R.id.fab).performClick();
        Activity add = server.next(list);
        add.findViewById(R.id.tv_add_activity_detail).performClick();
        Activity detail = server.next(add);
        assertTrue(detail instanceof AddActivityDetailActivity);
        assertTrue(detail.findViewById(R.id.et_edit_text) instanceof EditText);
    }

    /** The list's scope (here the community) and the official flag go with the published activity. */
    @Test public void publishesWithTheListsScope() throws Exception {
        LocalPreferences.saveInt(RuntimeEnvironment.getApplication(), LocalPreferences.PREF_KEY_LOGON_STATE, 3);
        Activity list = server.open("zl://activity/index?displayName=活动&scope=3");
        list.findViewById(R.id.fab).performClick();
        AddActivityActivity add = (AddActivityActivity) server.next(list);
        add.mEtSubject.setText("读书会");
        add.mContent = "一起读书";
        shadowOf(add).clickMenuItem(R.id.menu_complete);
        assertTrue(server.requested("/forum/newTopic"));
        String sent = URLDecoder.decode(server.server.lastRequest("/forum/newTopic").body, "UTF-8");
        assertTrue(sent, sent.contains("\"scope\":3") && sent.contains("\"officialFlag\":0"));
    }
}
