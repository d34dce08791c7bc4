/*
 * Drives the main screen's "我" tab against a scripted personal-centre reply and checks that an
 * entry from that reply reaches the screen. The same rule field is passed to every Taps helper, so
 * the reply, the request check and the display check all use one server.
 */
package com.taltevo.android.vendor.main.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.taltevo.android.vendor.main.MainActivity;
import org.robolectric.Robolectric;

/** The "我" tab: the personal centre entries the server lists. */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void showsTheEntriesTheServerLists() throws Exception {
        // Only the list group's entry, 安全中心, is asserted. The block entry and the empty basic list
        // only fill out the reply's other groups.
        server.answer("personal_center/listActivePersonalCenterSettings", "{\"errorCode\":200,\"response\":{\"basicDtos\":[],"
                + "\"blockDtos\":[{\"name\":\"我的订单\",\"linkUrl\":\"zl://order/list\",\"showable\":1,\"type\":1,\"groupType\":2}],"
                + "\"listDtos\":[{\"name\":\"安全中心\",\"linkUrl\":\"zl://setting/index\",\"showable\":1,\"type\":2,\"groupType\":3}]}}");
        // The tab is tapped only after setup has finished building the main screen, so the tab bar
        // exists to be tapped.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Taps.tap(main, "我");
        // The request is checked before the text, so a failure shows whether the tab never asked
        // or asked but did not show the reply.
        Taps.assertRequested(server, "/personal_center/listActivePersonalCenterSettings");
        Taps.assertShows(server, main, "安全中心");
    }
}
