/*
 * Two tests open the service alliance route for parent category 5, with stubbed child categories
 * and services. The first test checks three things: the categories are asked for by parent id,
 * they show as tabs, and after the tab's delayed load the first category's services appear. The
 * second test finds the visible tab fragment and taps the row after the last service, expecting no
 * activity to start. Idling the main looper for one second is what lets the delayed load run.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The category tabs of the service alliance, as the route "service-alliance/index" opens it for a
 * parent category with children: one tab a child category (ServiceAllianceIconTabAdapter), the
 * first of which lists its services, one under another.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceAllianceTabChildFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheCategorysServices() throws Exception {
        // Two children of category 5, ids 6 and 7; only the first, 6, is expected to load its
        // services.
        server.answer("yellowPage/listServiceAllianceCategories", "{\"errorCode\":200,\"response\":["
                + "{\"id\":6,\"parentId\":5,\"name\":\"财税服务\",\"displayMode\":1},{\"id\":7,\"parentId\":5,\"name\":\"法律服务\",\"displayMode\":1}]}");
        server.answer("yellowPage/getServiceAllianceEnterpriseList", "{\"errorCode\":200,\"response\":{\"dtos\":"
                + "[{\"id\":82,\"name\":\"财税代理\",\"jumpType\":0},{\"id\":83,\"name\":\"工商注册\",\"jumpType\":0}]}}");
        Activity screen = server.open("zl://service-alliance/index?type=2&parentId=5&displayName=企业服务");
        assertTrue(server.requested("/yellowPage/listServiceAllianceCategories"));
        assertTrue(server.server.lastRequest("/yellowPage/listServiceAllianceCategories").toString().contains("parentId=5"));
        server.assertShows(screen, "财税服务");
        server.assertShows(screen, "法律服务");
        // the tab asks 500 ms after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(server.requested("/yellowPage/getServiceAllianceEnterpriseList"));
        // categoryId=6 shows that the list belongs to the first tab, not to category 7.
        assertTrue(server.server.lastRequest("/yellowPage/getServiceAllianceEnterpriseList").toString().contains("categoryId=6"));
        server.assertShows(screen, "财税代理");
        server.assertShows(screen, "工商注册");
    }

    @Test
    public void tappingTheRowBelowTheServicesOpensNothing() throws Exception {
        server.answer("yellowPage/listServiceAllianceCategories", "{\"errorCode\":200,\"response\":["
                + "{\"id\":6,\"parentId\":5,\"name\":\"财税服务\",\"displayMode\":1},{\"id\":7,\"parentId\":5,\"name\":\"法律服务\",\"displayMode\":1}]}");
        server.answer("yellowPage/getServiceAllianceEnterpriseList", "{\"errorCode\":200,\"response\":{\"dtos\":"
                + "[{\"id\":82,\"name\":\"财税代理\",\"jumpType\":0}]}}");
        Activity screen = server.open("zl://service-alliance/index?type=2&parentId=5&displayName=企业服务");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        server.assertShows(screen, "财税代理");
        // Tab fragments sit inside the activity's fragments, so the search goes one level down
        // through the child fragment managers and keeps the one whose view is on screen; get
        // throws if none is visible.
        ServiceAllianceTabChildFragment tab = (ServiceAllianceTabChildFragment) ((FragmentActivity) screen).getSupportFragmentManager().getFragments()
                .stream().flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof ServiceAllianceTabChildFragment && f.getView().getGlobalVisibleRect(new Rect())).findFirst().get();
        // the row the list adds after its one service
        Taps.tap(tab.mRecyclerView.getChildAt(1));
        // Null means the tap started no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
