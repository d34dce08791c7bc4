/*
 * Follows the claim form from the service address list to its save. The list's address reply is
 * set up so the list fills, and tapping the claim row starts the claim activity. The city picker
 * that the form starts is answered with a city, and the street, name and phone fields are filled
 * in. Saving must request createServiceAddress and then finish the form.
 */
package com.taltevo.android.modual.address4service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A new service address, from the service address list's claim row: the city chosen, street,
 * name and phone are sent to the server, and the form closes once the server has created it.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceAddressClaimActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void sendsTheNewAddress() throws Exception {
        server.answer("user/getUserRelateServiceAddress", "{\"errorCode\":200,\"response\":[{\"id\":21,\"address\":\"深圳南山科技园1号\",\"userName\":\"小明\",\"callPhone\":\"13800138000\"}]}");
        server.answer("address/createServiceAddress", "{\"errorCode\":200,\"response\":{\"id\":22}}");
        Activity list = server.open("zl://address/service-list");

        // The list must be filled before the claim row is tapped, so its address is awaited first.
        assertTrue(server.shows(list, "深圳南山科技园1号"));
        Taps.tap(list.findViewById(R.id.layout_claim));
        // The form is the activity the list started next; the instanceof check guards against
        // another screen opening in its place.
        Activity claim = server.next(list);
        assertTrue(claim instanceof ServiceAddressClaimActivity);
        Taps.tap(claim.findViewById(R.id.layout_city));
        // The city row starts a picker. Its pending intent is answered with region_name and
        // region_id, just as a chosen city is returned elsewhere in these tests.
        shadowOf(claim).receiveResult(shadowOf(claim).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("region_name", "深圳").putExtra("region_id", 1L));
        ((EditText) claim.findViewById(R.id.et_address)).setText("南山大道1号");
        ((EditText) claim.findViewById(R.id.et_name)).setText("小明");
        ((EditText) claim.findViewById(R.id.et_cellphone)).setText("13800138000");
        shadowOf(claim).clickMenuItem(R.id.menu_action_save);
        assertTrue(server.requested("/address/createServiceAddress"));
        // Finishing comes after the create reply, so it is awaited rather than asserted right
        // after the menu click.
        assertTrue(server.await(claim::isFinishing));
    }
}
