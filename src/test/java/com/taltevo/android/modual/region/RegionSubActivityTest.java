/*
 * Chains the locate, city and district screens. Tapping 深圳 on the city screen starts the district
 * screen, which must request the child regions. Tapping 南山区 there sets its result, and that result
 * is fed back to the city screen by hand. The city screen must then return the city and district
 * joined as the name, along with the district's id.
 */
package com.taltevo.android.modual.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.user.account.AccountSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A city's districts, from the city tapped on the city screen: it lists the districts the server
 * gives; the one tapped goes back with its city.
 */
@RunWith(RobolectricTestRunner.class)
public class RegionSubActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsDistrictsAndReturnsTheOneTapped() throws Exception {
        server.answer("region/listActiveRegion", "{\"errorCode\":200,\"response\":[{\"id\":1,\"name\":\"深圳\"}]}");
        server.answer("region/list", "{\"errorCode\":200,\"response\":[{\"id\":2,\"name\":\"广州\"}]}");
        server.answer("region/listChild", "{\"errorCode\":200,\"response\":[{\"id\":3,\"name\":\"南山区\"}]}");
        Activity locate = server.open("zl://address/locate");
        Activity region = server.next(locate);
        AccountSteps.tap(server, region, "深圳");
        // peek leaves the intent in the queue so that next can still start the district screen.
        // The intent is kept to pair the district's result with it.
        Intent started = shadowOf(region).peekNextStartedActivity();
        Activity districts = server.next(region);

        assertTrue(districts instanceof RegionSubActivity);
        assertTrue(server.requested("/region/listChild"));
        AccountSteps.tap(server, districts, "南山区");
        // Robolectric does not pass results between activities on its own. The district screen's
        // code and intent are therefore delivered to the city screen against the intent that
        // started it.
        shadowOf(region).receiveResult(started, shadowOf(districts).getResultCode(), shadowOf(districts).getResultIntent());
        // City 深圳 plus district 南山区 gives 深圳南山区, and the id is the district's 3, not the city's 1.
        assertEquals("深圳南山区", shadowOf(region).getResultIntent().getStringExtra(RegionActivity.KEY_REGION_NAME));
        assertEquals(3L, shadowOf(region).getResultIntent().getLongExtra(RegionActivity.KEY_REGION_ID, 0));
    }
}
