package com.taltevo.android.vendor.module.aclink.main.key.smartcard;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.module.aclink.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The smart-card key's detail. No screen of the app starts it, so it is opened through its own
 * actionActivity (the key as JSON, its list position, no door nearby) from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class MySmartCardKeyDetailActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheKeyAndOpensTheDoorRemotely() throws Exception {
        server.answer("aclink/getUserKeyInfo", "{\"errorCode\":200,\"response\":{\"supported\":1,\"isSupportRemote\":1,"
                + "\"isSupportBt\":0,\"extraActions\":[{\"extraActionType\":1,\"extraActionContent\":\"0755-1234\"}]}}");
        server.answer("aclink/remoteOpen", "{\"errorCode\":200}");
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        MySmartCardKeyDetailActivity.actionActivity(launcher,
                "{\"id\":11,\"doorId\":3,\"doorName\":\"南门\",\"ownerName\":\"园区物业\",\"authType\":0}", 1, null);
        Activity detail = server.next(launcher);

        assertTrue(server.requested("/aclink/getUserKeyInfo"));
        assertTrue(server.shows(detail, "南门"));
        assertTrue(server.shows(detail, "园区物业"));
        assertTrue(server.shows(detail, "0755-1234"));
        View remote = detail.findViewById(R.id.btn_remote);
        assertTrue(remote.getVisibility() == View.VISIBLE);

        remote.performClick();
        assertTrue(server.requested("/aclink/remoteOpen"));
        String sent = server.server.lastRequest("/aclink/remoteOpen").toString();
        assertTrue(sent, sent.contains("authId=11") || sent.contains("\"authId\":11"));
    }
}
