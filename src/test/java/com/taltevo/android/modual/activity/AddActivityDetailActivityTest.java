/*
 * Walks from the activities list into a new activity and on to its detail page. The list's fab
 * opens the add screen, and that screen's detail row opens AddActivityDetailActivity, which is
 * checked to hold an EditText with id et_edit_text. Each hop is picked up with next on the screen
 * that started it.
 */
package com.taltevo.android.modual.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.modual.activity.activity.AddActivityDetailActivity;
import com.taltevo.android.preferences.LocalPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The detail page of a new activity: from the activities list (route activity/index), signed in,
 * its add button opens the new activity, whose detail row opens this page.
 */
@RunWith(RobolectricTestRunner.class)
public class AddActivityDetailActivityTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void opensFromANewActivity() throws Exception {
        // The logon state is saved before the route opens, so the list can read it when it starts.
        LocalPreferences.saveInt(RuntimeEnvironment.getApplication(), LocalPreferences.PREF_KEY_LOGON_STATE, 3);
        Activity list = server.open("zl://activity/index?displayName=活动");
        list.findViewById(R.id.fab).performClick();
        Activity add = server.next(list);
        add.findViewById(R.id.tv_add_activity_detail).performClick();
        Activity detail = server.next(add);
        // Both checks fail if the row opened some other screen, or a layout without that editor.
        assertTrue(detail instanceof AddActivityDetailActivity);
        assertTrue(detail.findViewById(R.id.et_edit_text) instanceof EditText);
    }
}
