/*
 * Drives the home through a rule that can sign accounts in. The capability reply decides the tabs,
 * the QR key reply fills the QR tab, and a door row opens that key's detail. The test then checks
 * the kept door list. A failed request for the same account still shows the previous doors, but
 * another account sees the empty message.
 */
package com.taltevo.android.vendor.module.aclink.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.group.Screens;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.module.aclink.AclinkViews;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.main.key.MyKeyActivity;
import com.taltevo.android.vendor.module.aclink.main.key.smartcard.MySmartCardKeyDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The access-control home, as the launchpad's access-control action opens it (route
 * "access-control/index"): a tab for each way of opening the capability the server gives allows;
 * the QR tab shows the doors the server gives keys for, a door opens its key; "my keys" opens the
 * key list; the doors kept for a failing request are the signed-in account's.
 */
@RunWith(RobolectricTestRunner.class)
public class AclinkHomeActivityTest {

    /**
     * Screens is passed where a ScreenRule is taken, and adds the signIn this test needs.
     */
    @Rule
    public Screens server = new Screens();

    /** The user's capability as the server gives it to the home. */
    public static void capability(ScreenRule server, String json) throws Exception {
        // Wraps the given capability object in a success envelope for the capability path, spelled
        // as the path is.
        server.answer("aclink/getDoorAccessCapapility", "{\"errorCode\":200,\"response\":" + json + "}");
    }

    @Test
    public void showsTheTabsAndTheQrDoors() throws Exception {
        // Four opening modes are set to 1 and face to 0, and the loop below checks four tab
        // labels; appId 7 is the account signed in next.
        capability(server, "{\"isSupportQR\":1,\"isSupportCode\":1,\"isSupportSmart\":1,\"isShowMyKey\":1,"
                + "\"isSupportLongRange\":1,\"isSupportFace\":0,\"isHighlight\":0,\"appId\":7}");
        server.signIn(7);
        // The first key has both a door name and a display name, while the second has only a door
        // name. The display name is expected for the first and the door name for the second.
        server.answer("aclink/listDoorAccessQRKeyNew", "{\"errorCode\":200,\"response\":{\"keys\":"
                + "[{\"id\":1,\"doorName\":\"d1\",\"doorDisplayName\":\"东门\"},{\"id\":2,\"doorName\":\"北门\"}]}}");
        server.answer("aclink/getUserKeyInfo", "{\"errorCode\":200,\"response\":{}}");

        Activity home = server.open("zl://access-control/index");

        assertTrue(home instanceof AclinkHomeActivity);
        assertTrue(server.requested("/aclink/getDoorAccessCapapility"));
        for (String tab : new String[]{"二维码", "密码", "蓝牙", "远程"}) {
            assertTrue(server.shows(home, tab));
        }
        assertTrue(server.requested("/aclink/listDoorAccessQRKeyNew"));
        assertTrue(server.shows(home, "东门"));
        assertTrue(server.shows(home, "北门"));
        // The capability is cached, and the cached copy keeps the app id 7 from the reply.
        assertEquals(Long.valueOf(7), CacheAccessControl.loadAccessCapapility(home).getAppId());

        AclinkViews.withText(home.getWindow().getDecorView(), "东门").performClick();
        assertTrue(server.next(home) instanceof MySmartCardKeyDetailActivity);
        assertTrue(server.requested("/aclink/getUserKeyInfo"));
        String sent = server.server.lastRequest("/aclink/getUserKeyInfo").toString();
        // The clicked door's key id, 1, must be sent as authId in either form or JSON encoding.
        assertTrue(sent, sent.contains("authId=1") || sent.contains("\"authId\":1"));

        shadowOf(home).clickMenuItem(R.id.menu_action_mykey);
        Activity keys = server.next(home);
        assertTrue(keys instanceof MyKeyActivity);

        // the list is kept: when the request fails, the tab shows the doors of the last one
        server.answer("aclink/listDoorAccessQRKeyNew", "{\"errorCode\":500}");
        assertTrue(server.shows(server.open("zl://access-control/index"), "北门"));
        // another account signed in meanwhile has no doors kept
        LocalPreferences.offLine(RuntimeEnvironment.getApplication());
        server.signIn(8);
        Activity other = server.open("zl://access-control/index");
        server.assertShows(other, "暂无二维码门禁");
    }
}
