/*
 * Starts the chosen-people screen from a launcher, passing one preselected contact and a title. It
 * then checks that both the contact's name and the title appear on the screen.
 */
package com.taltevo.android.contacts.groups;

import android.app.Activity;

import com.taltevo.android.group.Screens;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The chosen people of a form, with an add cell. No screen of the app starts it; the test starts
 * it from the launcher as its own actionActivityForResult does.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactChooseInterimActivityTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void showsThePeopleChosen() throws Exception {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        Contact chosen = new Contact();
        chosen.setId(31L);
        chosen.setDisplayName("张三");
        // Request code 1, the title shown, the chosen list, null and 4L go in. The contact carries
        // an id and the display name that is asserted.
        ContactChooseInterimActivity.actionActivityForResult(launcher, 1, "参会人", Collections.singletonList(chosen), null, 4L);

        Activity screen = server.next(launcher);
        server.assertShows(screen, "张三");
        server.assertShows(screen, "参会人");
    }
}
