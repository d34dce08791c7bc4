/*
 * Reaches the multi-choose screen through the add cell of an empty chosen-people grid. The user is
 * signed in with one organization address that is the workbench. After the contact list is stubbed
 * and the add cell clicked, the main looper is drained. Started activities are then walked until
 * the multi-choose screen appears, and it must have requested and shown the listed contact.
 */
package com.taltevo.android.contacts.groups;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.GridView;

import com.taltevo.android.group.Screens;
import com.taltevo.android.user.account.AccountSteps;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * Choosing colleagues, from the add cell of the chosen people (ContactChooseInterimActivity), in
 * the enterprise scene of a user whose workbench is an organization: the contacts the server lists.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsMultiChooseActivityTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void listsTheContacts() throws Exception {
        // The one address is an organization (type 2, status 2) with workPlatformFlag 1, which
        // puts the user in the enterprise scene.
        AccountSteps.signedInWithAddresses(server, "[{\"id\":4,\"name\":\"创新科技\",\"type\":2,\"status\":2,\"workPlatformFlag\":1}]");
        server.answer("ui/user/listContactsByScene", "{\"errorCode\":200,\"response\":{\"contacts\":[{\"detailId\":31,\"userId\":21,"
                + "\"contactName\":\"李四\",\"departmentName\":\"研发部\"}]}}");
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        ContactChooseInterimActivity.actionActivityForResult(launcher, 1, "参会人", new ArrayList<>(), null, 4L);
        Activity chosen = server.next(launcher);
        // The grid field is read straight from the activity, since the add cell is only reached
        // through the grid's adapter.
        GridView grid = (GridView) ((ContactChooseInterimActivity) chosen).mNsgvOAMeetingContacts;
        // With nobody chosen, the last adapter position is the add cell; its view is built outside
        // the grid and clicked directly.
        grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).performClick();
        // Idling the main looper runs the work the click posted, so the next screen is started
        // before next is asked for it.
        shadowOf(Looper.getMainLooper()).idle();

        Activity screen = server.next(chosen);
        // the launcher's data start may send an unknown community to the switch screen meanwhile
        while (!(screen instanceof ContactsMultiChooseActivity)) {
            screen = server.next(chosen);
        }
        assertTrue(server.requested("/ui/user/listContactsByScene"));
        server.assertShows(screen, "李四");
    }
}
