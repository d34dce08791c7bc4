/*
 * A signed-in creator opens club 5, and the settings menu item starts ClubSettingActivity. The
 * test checks that the category name and phone number from group/get appear there. The single
 * group/get answer serves the club screen that launches the settings screen.
 */
package com.taltevo.android.group;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.taltevo.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A club's settings, from its creator's settings menu on the club ("group/d"). */
@RunWith(RobolectricTestRunner.class)
public class ClubSettingActivityTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void showsTheClubsSettings() throws Exception {
        server.signIn(9);
        // memberRole 4 and memberStatus 2 are the values this test uses for the club's creator.
        server.answer("group/get", "{\"errorCode\":200,\"response\":{\"id\":5,\"name\":\"羽毛球俱乐部\",\"categoryName\":\"运动\","
                + "\"phoneNumber\":\"075512345\",\"memberStatus\":2,\"memberRole\":4,\"clubType\":1}}");
        Activity club = server.open("zl://group/d?groupId=5");
        server.assertShows(club, "羽毛球俱乐部");

        // clickMenuItem must return true, meaning the menu handled the settings item.
        assertTrue(shadowOf(club).clickMenuItem(R.id.menu_settings));
        Activity screen = server.next(club);
        assertTrue(screen instanceof ClubSettingActivity);
        server.assertShows(screen, "运动");
        server.assertShows(screen, "075512345");
    }
}
