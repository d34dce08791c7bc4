/*
 * Opens the family list with one member and clicks its row. The profile screen must then request
 * and show the member's details. A tap on the phone row must open a dialog that shows the stubbed
 * number.
 */
package com.taltevo.android.family;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.group.Screens;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A family member's profile, from a row of the family's members ("family/d"). */
@RunWith(RobolectricTestRunner.class)
public class FamilyMemberInfoFragmentTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void showsTheMember() throws Exception {
        // Both replies are set before opening: the list is fetched for the family route, the
        // profile after the row click.
        server.answer("family/listOwningFamilyMembers", "{\"errorCode\":200,\"response\":[{\"id\":3,\"memberUid\":21,\"memberName\":\"李阿姨\"}]}");
        server.answer("user/getFamilyMemberInfo", "{\"errorCode\":200,\"response\":{\"id\":21,\"nickName\":\"李阿姨\",\"occupation\":\"教师\",\"phones\":[\"13800000000\"]}}");
        Activity family = server.open("zl://family/d?familyId=3");
        server.assertShows(family, "李阿姨");

        ListView list = family.findViewById(R.id.contacts_family_member_list);
        // The first child view is passed with position 0, the only member in the list.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity screen = server.next(family);
        assertTrue(server.requested("/user/getFamilyMemberInfo"));
        server.assertShows(screen, "教师");
        // the phone row holds the number, and a touch on it offers to call
        Taps.tap(screen.findViewById(R.id.user_info_ll_phone));
        // The dialog's decor view is searched, since the number shows in the dialog and not in the
        // activity.
        server.assertShows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "13800000000");
    }
}
