/*
 * Holds two checks on the service address list. Opened by route, it must request the user's
 * addresses and show the one returned. Started through buildIntent with id 21, the id of the
 * returned address, its row must show a visible check image beside the address text. The second
 * case starts from a set-up MainActivity so the list can be picked up as that activity's next
 * started screen.
 */
package com.taltevo.android.modual.address4service;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Service addresses ("address/service-list"): it lists the user's addresses the server gives;
 * opened with a chosen address, that row shows its check mark beside the address.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceInfoListActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheUsersAddresses() throws Exception {
        server.answer("user/getUserRelateServiceAddress", "{\"errorCode\":200,\"response\":[{\"id\":21,\"address\":\"深圳南山科技园1号\",\"userName\":\"小明\",\"callPhone\":\"13800138000\"}]}");
        Activity list = server.open("zl://address/service-list");

        assertTrue(server.requested("/user/getUserRelateServiceAddress"));
        assertTrue(server.shows(list, "深圳南山科技园1号"));
    }

    @Test
    public void marksTheChosenAddress() throws Exception {
        server.answer("user/getUserRelateServiceAddress", "{\"errorCode\":200,\"response\":[{\"id\":21,\"address\":\"深圳南山科技园1号\"}]}");
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // buildIntent carries the chosen id 21, which matches the only address in the reply.
        launcher.startActivity(ServiceInfoListActivity.buildIntent(launcher, 21L));
        Activity list = server.next(launcher);

        ListView rows = list.findViewById(R.id.listView);
        // The reply has one address, yet two children are awaited and the address row is read at
        // index 1, so another row sits ahead of it.
        assertTrue(server.await(() -> rows.getChildCount() == 2));
        ImageView checked = rows.getChildAt(1).findViewById(R.id.img_checked);
        // isShown alone is not enough: a zero height or a missing drawable would leave the check
        // invisible while isShown is still true.
        assertTrue(checked.isShown() && checked.getHeight() > 0 && checked.getDrawable() != null);
        // the check stands beside the address, not under it
        View address = rows.getChildAt(1).findViewById(R.id.tv_address);
        // Window locations put each view's top at index 1. The check counts as beside the address
        // when its top lies above the text's bottom. For example, text at y 100 with height 40
        // accepts a check top of 120 and rejects one of 150.
        int[] check = new int[2], text = new int[2];
        checked.getLocationInWindow(check);
        address.getLocationInWindow(text);
        assertTrue(check[1] < text[1] + address.getHeight());
    }
}
