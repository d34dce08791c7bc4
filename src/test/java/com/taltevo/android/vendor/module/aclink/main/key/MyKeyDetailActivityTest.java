/*
 * Reaches the key detail the way a user does. The capability reply turns on only isShowMyKey, the
 * home's my-key menu item opens the key list, and a click on the first row opens the detail
 * activity. The list reply supplies the door and owner names, and the key info reply supplies the
 * hotline and the face-open flag. The test checks that each of these appears and that the face
 * recognition container is visible.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.AclinkHomeActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A key's detail, opened from "my keys" of the access-control home: the door and owner from the
 * list, the key's info from getUserKeyInfo, and its hotline.
 */
@RunWith(RobolectricTestRunner.class)
public class MyKeyDetailActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    /** Opens the first key of "my keys" from the access-control home. */
    public static Activity openKeyDetail(ScreenRule server) throws Exception {
        AclinkHomeActivityTest.capability(server, "{\"isSupportQR\":0,\"isSupportCode\":0,\"isSupportSmart\":0,\"isShowMyKey\":1,"
                + "\"isSupportLongRange\":0,\"isSupportFace\":0,\"isHighlight\":0,\"appId\":7}");
        server.answer("aclink/listUserAuth", "{\"errorCode\":200,\"response\":{\"auths\":"
                + "[{\"id\":11,\"doorId\":3,\"doorName\":\"南门\",\"ownerName\":\"园区物业\",\"authType\":0}]}}");
        // The visibility check on face_recognition_container relies on isSupportFaceOpen being 1.
        // The hotline text comes from the content of the extra action with type 1.
        server.answer("aclink/getUserKeyInfo", "{\"errorCode\":200,\"response\":{\"isSupportFaceOpen\":1,\"isSupportTempAuth\":1,"
                + "\"extraActions\":[{\"extraActionType\":1,\"extraActionContent\":\"0755-1234\"}]}}");
        Activity home = server.open("zl://access-control/index");
        shadowOf(home).clickMenuItem(R.id.menu_action_mykey);
        Activity keys = server.next(home);
        assertTrue(server.shows(keys, "南门"));

        // The walk assumes the list's first child wraps the rows and that the first row's first
        // child takes the click. A changed row layout breaks it with a ClassCastException or a
        // null.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) keys.findViewById(android.R.id.list)).getChildAt(0);
        ((ViewGroup) scroll.getChildAt(0)).getChildAt(0).performClick();
        return server.next(keys);
    }

    @Test
    public void showsTheKeyTheServerGives() throws Exception {
        Activity detail = openKeyDetail(server);

        assertTrue(detail instanceof MyKeyDetailActivity);
        assertTrue(server.requested("/aclink/getUserKeyInfo"));
        assertTrue(server.shows(detail, "南门"));
        assertTrue(server.shows(detail, "园区物业"));
        assertTrue(server.shows(detail, "0755-1234"));
        assertTrue(detail.findViewById(R.id.face_recognition_container).getVisibility() == View.VISIBLE);
    }
}
