/*
 * Checks the enterprise detail screen against the user's address data. The account is signed in
 * with one enterprise, id 11, whose address site carries a community and a whole address, and the
 * detail route is opened with that id. All three texts must be shown, and the menu item must
 * request leaveEnterprise.
 */
package com.taltevo.android.modual.address.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.user.account.AccountSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An enterprise of the user's addresses ("enterprise/detail"): it shows the enterprise, its
 * community and address as the server gave them, and leaving it is sent to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseDetailFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheEnterpriseAndLeavesIt() throws Exception {
        server.answer("enterprise/leaveEnterprise", "{\"errorCode\":200}");
        // The route below asks for id 11, the id of the only enterprise given here.
        AccountSteps.signedInWithAddresses(server, "[{\"id\":11,\"name\":\"星河科技\",\"type\":2,\"status\":5,\"addressSiteDtos\":[{\"communityName\":\"科技园\",\"wholeAddressName\":\"A栋101\"}]}]");
        Activity detail = server.open("zl://enterprise/detail?enterpriseId=11");

        assertTrue(server.shows(detail, "星河科技"));
        assertTrue(server.shows(detail, "科技园"));
        assertTrue(server.shows(detail, "A栋101"));
        // Leaving is triggered through the menu item with id menu_option_enterprise_certify, and
        // the leave request is the only thing checked after it.
        shadowOf(detail).clickMenuItem(R.id.menu_option_enterprise_certify);
        assertTrue(server.requested("/enterprise/leaveEnterprise"));
    }
}
