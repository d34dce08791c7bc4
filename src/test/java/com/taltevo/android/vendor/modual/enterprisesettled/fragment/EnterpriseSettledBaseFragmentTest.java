package com.taltevo.android.vendor.modual.enterprisesettled.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Settling in the park as a main tab (ComboType "enterprise_settled"). This build's tab config
 * (launchpad, information flow, account) holds no such tab, so the test hosts the fragment from
 * the launcher with the arguments a tab gets; the config names the rent list only, so the spaces
 * for rent (ListForRentsFragment) show, and the user is an issuer, so the menu offers the record.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseSettledBaseFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheSpacesForRent() throws Exception {
        server.answer("techpark/entry/checkIsLeaseIssuer", "{\"errorCode\":200,\"response\":{\"flag\":1}}");
        server.answer("techpark/entry/getLeasePromotionConfig", "{\"errorCode\":200,\"response\":{\"rentAmountFlag\":1,"
                + "\"displayNames\":[\"房源招租\"],\"displayOrders\":[2]}}");
        server.answer("techpark/entry/listBuildingForRents", "{\"errorCode\":200,\"response\":{\"dtos\":"
                + "[{\"id\":8,\"rentPosition\":\"A座1201\",\"rentAreas\":\"120\",\"rentAmount\":5000}]}}");
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putBoolean("key_index", false);
        args.putString("displayName", "园区入驻");
        FragmentLaunch.launch(launcher, EnterpriseSettledBaseFragment.class.getName(), args);
        Activity screen = server.next(launcher);

        assertTrue(server.requested("/techpark/entry/checkIsLeaseIssuer"));
        assertTrue(server.requested("/techpark/entry/getLeasePromotionConfig"));
        assertTrue(server.requested("/techpark/entry/listBuildingForRents"));
        server.assertShows(screen, "A座1201");
        // an issuer gets the showings record in the menu
        Toolbar bar = ((FragmentLaunch) screen).mDefaultToolbar;
        assertTrue(server.await(() -> bar.getMenu().findItem(R.id.action_record) != null
                && bar.getMenu().findItem(R.id.action_record).isVisible()));
    }
}
