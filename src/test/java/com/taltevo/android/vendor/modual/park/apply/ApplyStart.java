/*
 * Prepares the state a month-card application needs, then opens parking and presses apply. It
 * saves a logon state, sets a current address and community, registers the card-type answer, and
 * opens a lot with month cards on and recharge off. Then it waits for the card types to load and
 * clicks tab 0's submit button. The caller gets the parking screen and reads whatever that click
 * started through server.next.
 */
package com.taltevo.android.vendor.modual.park.apply;

import static org.junit.Assert.assertTrue;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.modual.park.ParkActivity;
import com.taltevo.android.vendor.modual.park.ParkStart;

import org.robolectric.RuntimeEnvironment;

/**
 * A month-card application as a signed-in user with an address in a community starts it: the
 * apply tab of a lot that takes applications, and its button pressed.
 */
public class ApplyStart {

    /**
     * cardTypes is the raw JSON array for the response field; lotFields is appended after
     * flowMode, so it must be empty or start with a comma.
     */
    public static ParkActivity apply(ScreenRule server, String lotFields, String cardTypes) throws Exception {
        // The logon state is written to preferences before the screen opens, so the parking screen
        // reads it at start.
        LocalPreferences.saveInt(RuntimeEnvironment.getApplication(), LocalPreferences.PREF_KEY_LOGON_STATE, 3);
        AddressModel address = new AddressModel();
        address.setId(9);
        // The address and community are set as current before opening; the community has id 10 and
        // a type byte set.
        AddressHelper.setCurrent(address);
        CommunityModel community = new CommunityModel();
        community.setId(10L);
        community.setType((byte) 1);
        CommunityHelper.setCurrent(community);
        server.answer("techpark/park/listParkingCardRequestTypes", "{\"errorCode\":200,\"response\":" + cardTypes + "}");
        // With recharge off and month cards on, tab 0 is the apply tab, unless lotFields turns
        // recharge back on.
        ParkActivity park = ParkStart.open(server, "\"monthRechargeFlag\":0,\"monthCardFlag\":1,\"flowMode\":3" + lotFields);
        assertTrue(server.shows(park, "申请月卡"));
        // The submit click uses the loaded card types, so it waits until the list is non-null and
        // non-empty.
        assertTrue(server.await(() -> park.mParkingCardRequestTypeDTOs != null && !park.mParkingCardRequestTypeDTOs.isEmpty()));
        // Types a plate on tab 0 and presses submit; what opens next depends on how many card
        // types were given.
        ParkStart.tab(server, park, 0, "粤B12345").getView().findViewById(R.id.tv_submit).performClick();
        return park;
    }
}
