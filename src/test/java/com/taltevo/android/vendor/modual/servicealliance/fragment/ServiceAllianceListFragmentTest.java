/*
 * Opens the service alliance route with a stubbed display mode and service list, then checks that
 * the service name is shown. The static open is shared with ServiceAllianceApplyActivityTest,
 * which needs this same list to reach the apply form, so the stubs and the wait live in one place.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The service alliance, as the route "service-alliance/index" opens it: the category's display
 * mode, then its services.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceAllianceListFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    /** Opens the list in the poster mode with an apply button, showing one service. */
    public static Activity open(ScreenRule server) throws Exception {
        // The display mode is asked for first; the enterprise list answer then gives one service,
        // id 81, whose button title ServiceAllianceApplyActivityTest looks for.
        server.answer("yellowPage/getServiceAllianceDisplayMode", "{\"errorCode\":200,\"response\":{\"displayMode\":3}}");
        server.answer("yellowPage/getServiceAllianceEnterpriseList", "{\"errorCode\":200,\"response\":{\"dtos\":"
                + "[{\"id\":81,\"name\":\"法律咨询\",\"jumpType\":1,\"supportType\":0,\"templateType\":1,\"buttonTitle\":\"我要申请\"}]}}");
        Activity screen = server.open("zl://service-alliance/index?type=2&parentId=5&displayName=企业服务");
        // the list asks 800 ms after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Both requests happen only after the idle above, so these checks fail if the list's delay
        // grows past one second.
        assertTrue(server.requested("/yellowPage/getServiceAllianceDisplayMode"));
        assertTrue(server.requested("/yellowPage/getServiceAllianceEnterpriseList"));
        return screen;
    }

    @Test
    public void listsTheCategorysServices() throws Exception {
        Activity screen = open(server);
        server.assertShows(screen, "法律咨询");
    }
}
