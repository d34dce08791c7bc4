package com.taltevo.android.vendor.module.aclink.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.key.MyKeyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The access-control home, as the launchpad's access-control action opens it (route
 * "access-control/index"): a tab for each way of opening the user's capability allows; the QR tab
 * shows the doors the server gives keys for; "my keys" opens the key list.
 */
@RunWith(RobolectricTestRunner.class)
public class AclinkHomeActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    /** The user's capability as the phone keeps it (CacheAccessControl). */
    public static void capability(String json) {
        RuntimeEnvironment.getApplication().getSharedPreferences("aclink_cache", Context.MODE_PRIVATE)
                .edit().putString("access_capapility", json).commit();
    }

    @Test
    public void showsTheTabsAndTheQrDoors() throws Exception {
        capability("{\"isSupportQR\":1,\"isSupportCode\":1,\"isSupportSmart\":1,\"isShowMyKey\":1,"
                + "\"isSupportLongRange\":1,\"isSupportFace\":0,\"isHighlight\":0,\"appId\":7}");
        server.answer("aclink/listDoorAccessQRKeyNew", "{\"errorCode\":200,\"response\":{\"keys\":"
                + "[{\"id\":1,\"doorName\":\"d1\",\"doorDisplayName\":\"东门\"},{\"id\":2,\"doorName\":\"北门\"}]}}");

        Activity home = server.open("zl://access-control/index");

        assertTrue(home instanceof AclinkHomeActivity);
        for (String tab : new String[]{"二维码", "密码", "蓝牙", "远程"}) {
            assertTrue(server.shows(home, tab));
        }
        assertTrue(server.requested("/aclink/listDoorAccessQRKeyNew"));
        assertTrue(server.shows(home, "东门"));
        assertTrue(server.shows(home, "北门"));

        shadowOf(home).clickMenuItem(R.id.menu_action_mykey);
        Activity keys = server.next(home);
        assertTrue(keys instanceof MyKeyActivity);
    }
}
