/*
 * Signs in with one enterprise address and opens the account row that leads to AllAddressActivity.
 * It checks that the enterprise and its community are listed, then taps the enterprise and checks
 * that its detail shows the address line from addressSiteDtos.
 */
package com.taltevo.android.modual.address;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.user.account.AccountSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The user's addresses, from the "我" tab's "认证信息" row: it lists the addresses the server
 * gave when the app started, each with its community; an enterprise's row opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class AllAddressActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheUsersAddresses() throws Exception {
        // One address of type 2 and status 5, with one community and one site; the site's whole
        // address is what the detail page must show.
        AccountSteps.signedInWithAddresses(server, "[{\"id\":11,\"name\":\"星河科技\",\"type\":2,\"status\":5,\"communityInfoDtos\":[{\"id\":3,\"name\":\"科技园\"}],"
                + "\"addressSiteDtos\":[{\"communityName\":\"科技园\",\"wholeAddressName\":\"A栋101\"}]}]");
        Activity addresses = AccountSteps.accountRow(server, "认证信息");

        assertTrue(addresses instanceof AllAddressActivity);
        assertTrue(server.shows(addresses, "星河科技"));
        assertTrue(server.shows(addresses, "科技园"));
        Taps.tap(addresses, "星河科技");
        Activity detail = server.next(addresses);
        server.assertShows(detail, "A栋101");
    }
}
