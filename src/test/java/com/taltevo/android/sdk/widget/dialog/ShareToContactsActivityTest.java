/*
 * Follows a contacts share across two screen hops: ShareHelper starts the share screen, which
 * starts ShareToContactsActivity. That screen starts the contact picker for a result. Sending back
 * an OK result with a contact list makes it show its success view and note.
 */
package com.taltevo.android.sdk.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.contacts.groups.ContactsMultiChooseActivity;
import com.taltevo.android.tools.ShareHelper;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/**
 * Sharing a link to contacts, as the "contacts" item of a share grid does (ShareHelper.share,
 * though no screen offers that item at present): the share screen hands over to this one, which
 * shows its title, opens the contact picker and shows its success note once contacts are chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareToContactsActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void picksContactsAndSaysSent() throws Exception {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ID_SHARE_TO_CONTACTS selects the contacts hand-over; the strings are the title, text and
        // link being shared.
        new ShareHelper().share(launcher, ShareHelper.ID_SHARE_TO_CONTACTS, 1, null, "园区活动", "周六在中庭",
                "http://127.0.0.1:1/a.html", null, true);
        Activity share = server.next(launcher);
        // The share screen does not handle contacts itself and starts the next screen, so a second
        // server.next is needed.
        Activity screen = server.next(share);
        assertEquals(ShareToContactsActivity.class, screen.getClass());
        server.assertShows(screen, "分享给联系人");

        // The picker is started for a result, so the request is read from the results queue, not
        // from the plain started-activity queue.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ContactsMultiChooseActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The chosen contacts go under a key equal to ShareToContactsActivity's class name; an
        // empty list is enough to reach the success state.
        Intent chosen = new Intent().putExtra(ShareToContactsActivity.class.getName(), new ArrayList<ShareToContactsActivity.ShareContact>());
        // receiveResult passes the result to the screen with the request code of the picker's
        // intent, as if the picker had returned.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, chosen);
        // The success view is made visible only after the OK result arrives.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.success).getVisibility());
        server.assertShows(screen, "已发送");
    }
}
