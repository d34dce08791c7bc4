/*
 * Drives the new-schedule screen through its reminder settings and its category picker, using the
 * category and settings replies that create() registers. The settings test picks the server's only
 * reminder type and hands the settings result back. It then reopens the settings, checks the
 * markers, clears the choice with 不提醒 and saves, expecting no reminder type in the request. Each
 * round peeks at the started intent before the settings screen opens, so that intent can be
 * returned with the settings' result code and data.
 */
package com.taltevo.android.oa.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.taltevo.android.R;

/** From a new schedule (route remind/create): the reminder settings and the category picker with its manager. */
@RunWith(RobolectricTestRunner.class)
public class OARemindCreateActivityTest {
    @Rule public ScreenRule server = new ScreenRule();

    /**
     * Both replies are registered before the route opens, so whichever screen asks first gets an
     * answer.
     */
    private Activity create() throws Exception {
        server.answer("remind/listRemindCategories", "{\"errorCode\":200,\"response\":{\"categories\":[{\"id\":5,\"name\":\"客户拜访\",\"colour\":\"#3399FF\",\"defaultOrder\":1}]}}");
        // There is one reminder type, so its name is the only text the test looks for in the
        // settings list.
        server.answer("remind/getRemindSettings", "{\"errorCode\":200,\"response\":{\"remindTypes\":[{\"remindTypeId\":1,\"remindDisplayName\":\"提前十分钟\"}]}}");
        return server.open("zl://remind/create?organizationId=1");
    }

    @Test public void settingsShowTheServersReminders() throws Exception {
        Activity screen = create();
        screen.findViewById(R.id.tv_oa_remind_setting).performClick();
        // Peeked, not taken, so the intent stays queued for the next step, which opens the
        // settings screen.
        Intent asked = shadowOf(screen).peekNextStartedActivity();
        Activity settings = server.next(screen);
        Taps.assertRequested(server, "/remind/getRemindSettings");
        Taps.assertShows(server, settings, "提前十分钟");
        // Tapping the first row sets the settings screen's result. Nothing delivers that result on
        // its own, so the test copies it to the create screen.
        Taps.tap(((RecyclerView) settings.findViewById(R.id.rv_oa_remind_setting_list)).getChildAt(0));
        shadowOf(screen).receiveResult(asked, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        Taps.assertShows(server, screen, "提前十分钟");
        // 不提醒 clears it, and the save sends no reminder
        Taps.tap(screen.findViewById(R.id.tv_oa_remind_setting));
        asked = shadowOf(screen).peekNextStartedActivity();
        settings = server.next(screen);
        // ll_clear_setting is the 不提醒 row, and the test waits until it is shown before checking
        // the markers.
        View clear = settings.findViewById(R.id.ll_clear_setting);
        assertTrue(server.await(clear::isShown));
        // the chosen row shows its done marker, 不提醒 none
        Taps.assertShows(server, settings, "提前十分钟");
        // This is the marker of the first list row, the type chosen in the first round.
        ImageView done = ((RecyclerView) settings.findViewById(R.id.rv_oa_remind_setting_list)).getChildAt(0).findViewById(R.id.iv_oa_remind_choose_time);
        // isShown alone is not enough: the marker must also be laid out with a width and carry a
        // drawable to be visible.
        assertTrue("the chosen row's done marker is not seen", done.isShown() && done.getWidth() > 0 && done.getDrawable() != null);
        // The clearing row has a marker view with the same id, and it must stay hidden while a
        // type is chosen.
        assertFalse(clear.findViewById(R.id.iv_oa_remind_choose_time).isShown());
        Taps.tap(clear);
        // Tapping 不提醒 sets a new result, which is handed back with the intent peeked in this
        // second round.
        shadowOf(screen).receiveResult(asked, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        // Clearing leaves the field with empty text, not a placeholder.
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_oa_remind_setting)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_oa_remind_description)).setText("拜访客户");
        Taps.tap(screen.findViewById(R.id.btn_oa_remind_save));
        Taps.assertRequested(server, "/remind/createOrUpdateRemind");
        // The raw body is searched for the parameter name alone, so any remindTypeId, whatever its
        // value, fails the test.
        assertFalse(server.server.lastRequest("/remind/createOrUpdateRemind").body.contains("remindTypeId"));
    }

    @Test public void categoryPickerAndManagerShowTheCategories() throws Exception {
        Activity screen = create();
        // The picker asks for the categories itself; the test checks both that request and the
        // listed name.
        screen.findViewById(R.id.tv_oa_remind_category_name).performClick();
        Activity choose = server.next(screen);
        Taps.assertRequested(server, "/remind/listRemindCategories");
        Taps.assertShows(server, choose, "客户拜访");
    }
}
