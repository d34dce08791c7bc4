package com.taltevo.android.vendor.modual.enterprisesettled;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Settling in the park, as the route "park-settle/index" opens it: the promotion config names two
 * sections, so the tabbed page (EnterpriseSettledFragment) shows the park's projects
 * (ApplySettledFragment) and the spaces for rent (ListForRentsFragment); the user is an issuer, so
 * the menu offers the showings record.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseSettledBaseActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsBothSectionsOfTheConfig() throws Exception {
        server.answer("techpark/entry/checkIsLeaseIssuer", "{\"errorCode\":200,\"response\":{\"flag\":1}}");
        server.answer("techpark/entry/getLeasePromotionConfig", "{\"errorCode\":200,\"response\":{\"rentAmountFlag\":1,"
                + "\"displayNames\":[\"园区介绍\",\"房源招租\"],\"displayOrders\":[1,2]}}");
        server.answer("techpark/entry/listLeaseProjects", "{\"errorCode\":200,\"response\":{\"projects\":[{\"projectId\":1,\"name\":\"科技园一期\"}]}}");
        server.answer("techpark/entry/listBuildingForRents", "{\"errorCode\":200,\"response\":{\"dtos\":"
                + "[{\"id\":8,\"rentPosition\":\"A座1201\",\"rentAreas\":\"120\",\"rentAmount\":5000}]}}");
        Activity screen = server.open("zl://park-settle/index?categoryId=3");

        assertTrue(server.requested("/techpark/entry/getLeasePromotionConfig"));
        server.assertShows(screen, "房源招租");
        assertTrue(server.requested("/techpark/entry/listLeaseProjects"));
        server.assertShows(screen, "科技园一期");
        assertTrue(server.requested("/techpark/entry/listBuildingForRents"));
        server.assertShows(screen, "A座1201");
        Toolbar bar = ((EnterpriseSettledBaseActivity) screen).mDefaultToolbar;
        assertTrue(server.await(() -> bar.getMenu().findItem(R.id.action_record) != null
                && bar.getMenu().findItem(R.id.action_record).isVisible()));
    }
}
