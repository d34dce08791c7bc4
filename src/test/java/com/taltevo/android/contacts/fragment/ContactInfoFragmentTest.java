/*
 * Exercises the contact card and the contacts tab in a family scene. The tab tests write the scene
 * type into shared preferences and stub the admin check and contact list. The tab is then launched
 * inside FragmentLaunch from a set-up MainActivity with the arguments the main tabs use. One test
 * clicks the first Contact row and expects the card to fetch and show the relevant info. Another
 * opens the card by user id and recovers from a failed load through its retry button. The last
 * shows the list still loads when the admin check fails.
 */
package com.taltevo.android.contacts.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.group.Screens;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A neighbour's contact card, from a row of the contacts tab ("contacts" of the main tabs, in a
 * family scene). The app's combos leave that tab out, so the test hosts it as the main tabs build
 * it (same arguments), in FragmentLaunch from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactInfoFragmentTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void showsTheContact() throws Exception {
        // commit rather than apply writes the scene type synchronously, so it is stored before the
        // tab is created.
        RuntimeEnvironment.getApplication().getSharedPreferences(SceneHelper.SANDBOX, Context.MODE_PRIVATE).edit()
                .putString(SceneHelper.KEY_TYPE, "family").commit();
        server.answer("ui/user/checkContactAdmin", "{\"errorCode\":200,\"response\":{\"isAdmin\":0}}");
        server.answer("ui/user/listContactsByScene", "{\"errorCode\":200,\"response\":{\"contacts\":[{\"detailId\":31,\"userId\":21,"
                + "\"contactName\":\"张三\"}]}}");
        server.answer("ui/user/getRelevantContactInfo", "{\"errorCode\":200,\"response\":{\"detailId\":31,\"contactName\":\"张三\","
                + "\"enterpriseName\":\"创新科技\",\"contactToken\":\"13700000000\"}}");
        // The set-up MainActivity serves only as the context that starts the hosted tab.
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle args = new Bundle();
        // key_index and displayName are the same arguments the main tabs pass when they build this
        // fragment.
        args.putBoolean("key_index", true);
        args.putString("displayName", "通讯录");
        FragmentLaunch.launch(launcher, NewContactsFragment.class.getName(), args);
        Activity contacts = server.next(launcher);
        server.assertShows(contacts, "张三");

        // Rows are checked by their item type, so only an item that is a Contact is clicked, and
        // only the first such one.
        ListView list = contacts.findViewById(R.id.list_contacts);
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof Contact) {
                // performItemClick takes a null view here, with the position doubling as the row
                // id.
                list.performItemClick(null, i, i);
                break;
            }
        }
        Activity screen = server.next(contacts);
        assertTrue(server.requested("/ui/user/getRelevantContactInfo"));
        server.assertShows(screen, "创新科技");
    }

    @Test
    public void retriesByUserIdAfterAFailedLoad() throws Exception {
        server.answer("ui/user/checkContactAdmin", "{\"errorCode\":200,\"response\":{\"isAdmin\":0}}");
        // A 500 errorCode makes the first load fail, so the retry button appears.
        server.answer("ui/user/getContactInfoByUserId", "{\"errorCode\":500}");
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the card for user 21 in organization 4 with the last argument null; it loads
        // through getContactInfoByUserId.
        ContactInfoFragment.newInstanceByOrganizationUser(launcher, 21L, 4L, null);
        Activity screen = server.next(launcher);
        View retry = screen.findViewById(R.id.core_progress_button);
        // await waits for the failure to be handled, because the button only shows once the failed
        // reply has come back.
        assertTrue(server.await(retry::isShown));

        // The answer is replaced before the tap, so the retry gets a good reply; the enterprise
        // name is only in this second reply.
        server.answer("ui/user/getContactInfoByUserId", "{\"errorCode\":200,\"response\":{\"detailId\":31,\"userId\":21,"
                + "\"contactName\":\"张三\",\"enterpriseName\":\"创新科技\",\"contactToken\":\"13700000000\"}}");
        Taps.tap(retry);
        server.assertShows(screen, "创新科技");
    }

    /** The contacts tab (ContactsView) loads its list even when the admin check fails. */
    @Test
    public void listsTheContactsWhenTheAdminCheckFails() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences(SceneHelper.SANDBOX, Context.MODE_PRIVATE).edit()
                .putString(SceneHelper.KEY_TYPE, "family").commit();
        // Only the admin check fails here; the list reply is still good and must reach the tab.
        server.answer("ui/user/checkContactAdmin", "{\"errorCode\":500}");
        server.answer("ui/user/listContactsByScene", "{\"errorCode\":200,\"response\":{\"contacts\":[{\"detailId\":31,\"userId\":21,"
                + "\"contactName\":\"张三\"}]}}");
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putBoolean("key_index", true);
        args.putString("displayName", "通讯录");
        FragmentLaunch.launch(launcher, NewContactsFragment.class.getName(), args);
        Activity contacts = server.next(launcher);

        server.assertShows(contacts, "张三");
    }
}
