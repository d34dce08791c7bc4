/*
 * Pays the newest bill through the whole path from the launchpad action. Logon state 3 is stored,
 * MainActivity is set up, and DispatchingController forwards the PAY action code, which must
 * return true and start the bill screen. The bill's name must appear there, and its pay button
 * opens the amount screen. Applying must order payment of bill 77.
 */
package com.taltevo.android.modual.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.dispatcher.actiondispatcher.DispatchingController;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.rest.launchpad.ActionType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Paying the property bill, signed in: the server's PAY action opens the newest bill; its pay button opens
 * the amount page, which orders the payment of the amount entered.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterPayAmountFragmentTest {
    @Rule public ScreenRule server = new ScreenRule();

    @Test public void ordersThePaymentOfTheBill() throws Exception {
        server.answer("pm/findNewestBillByAddressId", "{\"errorCode\":200,\"response\":{\"id\":77,\"name\":\"十二月物业费\",\"dateStr\":\"2026-12\","
                + "\"description\":\"A栋101\",\"payAmount\":268.50}}");
        server.answer("pm/createPmBillOrder", "{\"errorCode\":200,\"response\":{}}");
        // Stored before MainActivity is built, so the state is already in place when the screens
        // read it.
        LocalPreferences.saveInt(RuntimeEnvironment.getApplication(), LocalPreferences.PREF_KEY_LOGON_STATE, 3);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // forward must report true for the PAY code, given a title and an empty JSON object as
        // data.
        assertTrue(DispatchingController.forward(main, ActionType.PAY.getCode(), "物业缴费", "{}"));
        Activity bill = server.next(main);
        Taps.assertShows(server, bill, "十二月物业费");
        bill.findViewById(R.id.btn_pay).performClick();
        // The amount screen is the bill screen's next started activity, not a fragment swapped in
        // place.
        Activity amount = server.next(bill);
        // a zero typed in front of "0." leaves one leading zero
        EditText et = amount.findViewById(R.id.et_amount);
        // Inserting "0" at the start of "0." must leave the text as "0.", so an extra leading zero
        // is not kept.
        et.setText("0.");
        et.getText().insert(0, "0");
        assertEquals("0.", et.getText().toString());
        ((EditText) amount.findViewById(R.id.et_amount)).setText("268.50");
        amount.findViewById(R.id.btn_apply).performClick();
        Taps.assertRequested(server, "/pm/createPmBillOrder");
        // billId=77 ties the order to the id in the newest-bill reply. Neither payAmount nor the
        // typed 268.50 is checked in the request.
        assertTrue(server.server.lastRequest("/pm/createPmBillOrder").toString().contains("billId=77"));
    }
}
