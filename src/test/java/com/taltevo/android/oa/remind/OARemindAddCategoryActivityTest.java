/*
 * Walks from the schedule home through the category manager to one category's editor, adds a
 * colleague to its sharing and saves. The colleague chooser never runs: its result intent is built
 * by hand from a Contact serialised with GsonHelper and handed back through receiveResult. The
 * editor's RESULT_OK is then delivered to the manager, and the number of category list requests
 * must grow.
 */
package com.taltevo.android.oa.remind;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.contacts.groups.ContactsMultiChooseActivity;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.oa.remind.activity.OARemindMainActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * A category's sharing, chosen in its editor (schedule home, route remind/main: title menu,
 * category manager, the category); the home reloads the categories once the manager has it saved.
 */
@RunWith(RobolectricTestRunner.class)
public class OARemindAddCategoryActivityTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void sharesTheCategoryWithTheChosenColleague() throws Exception {
        // A single category is listed, so the manager has exactly one row to tap.
        server.answer("remind/listRemindCategories", "{\"errorCode\":200,\"response\":{\"categories\":[{\"id\":5,\"name\":\"客户拜访\",\"colour\":\"#3399FF\",\"defaultOrder\":1}]}}");
        server.answer("remind/createOrUpdateRemindCategory", "{\"errorCode\":200}");
        OARemindMainActivity home = (OARemindMainActivity) server.open("zl://remind/main?organizationId=1");
        // The manager entry lives in the home's category popup, and its field is clicked directly
        // instead of opening the popup through the title.
        home.mCategoryPopupWindow.mRlOARemindCategoryTabManager.performClick();
        // Each step takes the activity started by the one before, so the order of the taps
        // matters.
        Activity manager = server.next(home);
        Taps.assertShows(server, manager, "客户拜访");
        Taps.tap(manager, "客户拜访");
        Activity editor = server.next(manager);

        // Before anything is chosen, the members grid is expected to hold one cell, and clicking
        // that cell starts the chooser.
        GridView members = editor.findViewById(R.id.gv_oa_remind_category_members);
        server.await(() -> members.getChildCount() == 1);
        members.getChildAt(0).performClick();
        // The chooser may be started from posted work, so the test waits until an intent is queued
        // before taking it.
        server.await(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent choose = shadowOf(editor).getNextStartedActivity();
        // Only the userId and the display name are set; the save must carry userId 8 as sourceId.
        Contact colleague = new Contact();
        colleague.setUserId(8L);
        colleague.setDisplayName("李四");
        shadowOf(editor).receiveResult(choose, Activity.RESULT_OK,
                new Intent().putExtra(ContactsMultiChooseActivity.KEY_CONTACT_CHOOSE_LIST, GsonHelper.toJson(Collections.singletonList(colleague))));
        Taps.assertShows(server, editor, "李四");
        editor.findViewById(R.id.btn_oa_remind_category_save).performClick();
        Taps.assertRequested(server, "/remind/createOrUpdateRemindCategory");
        // The decoded body must hold the colleague as the first entry of shareToMembers, index 0,
        // with sourceId 8 taken from the Contact's userId.
        assertTrue(URLDecoder.decode(server.server.lastRequest("/remind/createOrUpdateRemindCategory").body, StandardCharsets.UTF_8).contains("shareToMembers[0].sourceId=8"));

        // The list requests are counted before the result arrives, so the wait below needs a new
        // request and cannot be satisfied by the one sent when the manager opened.
        long asked = categoriesAsked();
        // The manager gets the editor's own intent back with RESULT_OK and no data, as if the
        // editor had finished after saving.
        shadowOf(manager).receiveResult(editor.getIntent(), Activity.RESULT_OK, null);
        assertTrue(server.await(() -> categoriesAsked() > asked));
    }

    /**
     * Counts every recorded request whose path ends in /remind/listRemindCategories, whichever
     * screen sent it.
     */
    private long categoriesAsked() {
        return server.server.getRequests().stream().filter(sent -> sent.path.endsWith("/remind/listRemindCategories")).count();
    }
}
