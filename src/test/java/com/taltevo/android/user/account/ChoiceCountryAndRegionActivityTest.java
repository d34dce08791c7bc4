/*
 * Goes from the logon screen to sign-up and then to the region list. It taps the one region the
 * server returns and checks that the list closes with an OK result whose JSON holds that region's
 * code.
 */
package com.taltevo.android.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The phone's region, from the sign-up screen's region row: it lists the region codes the server
 * gives and returns the one tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoiceCountryAndRegionActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsRegionCodesAndReturnsTheOneTapped() throws Exception {
        // A single region is returned, so the tap below can only pick "中国香港".
        server.answer("region/listRegionCodes", "{\"errorCode\":200,\"response\":[{\"id\":1,\"name\":\"中国香港\",\"regionCode\":\"+852\",\"code\":852,\"firstLetter\":\"Z\",\"hotFlag\":1}]}");
        Activity logon = server.open("zl://login/index");
        logon.findViewById(R.id.tv_sign_up).performClick();
        Activity signUp = server.next(logon);
        // The region row opens the region list from the sign-up screen.
        signUp.findViewById(R.id.layout_region_code).performClick();
        Activity regions = server.next(signUp);

        assertTrue(server.requested("/region/listRegionCodes"));
        // The row is found by its shown name once the list has loaded.
        AccountSteps.tap(server, regions, "中国香港");
        assertEquals(Activity.RESULT_OK, shadowOf(regions).getResultCode());
        // The chosen region comes back as JSON under KEY_REGION_JSON, and its regionCode "+852" is
        // inside it.
        assertTrue(shadowOf(regions).getResultIntent().getStringExtra(ChoiceCountryAndRegionActivity.KEY_REGION_JSON).contains("+852"));
    }
}
