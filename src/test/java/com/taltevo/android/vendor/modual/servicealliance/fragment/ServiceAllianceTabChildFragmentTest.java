package com.taltevo.android.vendor.modual.servicealliance.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * One category tab of the service alliance. Its pager adapter (ServiceAllianceIconTabAdapter) is
 * built by no screen, so the test hosts the tab from the launcher with the arguments that adapter
 * gives it: the category's services are listed.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceAllianceTabChildFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheCategorysServices() throws Exception {
        server.answer("yellowPage/getServiceAllianceEnterpriseList", "{\"errorCode\":200,\"response\":{\"dtos\":"
                + "[{\"id\":82,\"name\":\"财税代理\",\"jumpType\":0}]}}");
        Bundle args = new Bundle();
        args.putLong("key_parent_id", 5);
        args.putLong("key_category_id", 6);
        args.putLong("key_type", 2);
        args.putByte("key_display_mode", (byte) 1);
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentLaunch.launch(launcher, ServiceAllianceTabChildFragment.class.getName(), args);
        Activity screen = server.next(launcher);
        // the tab asks 500 ms after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(server.requested("/yellowPage/getServiceAllianceEnterpriseList"));
        assertTrue(server.server.lastRequest("/yellowPage/getServiceAllianceEnterpriseList").toString().contains("categoryId=6"));
        server.assertShows(screen, "财税代理");
    }
}
