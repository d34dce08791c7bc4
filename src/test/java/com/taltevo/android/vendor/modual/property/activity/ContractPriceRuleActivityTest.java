/*
 * Opens the pricing-term screen with a title and one ContractChargingItemDTO parsed by GsonHelper,
 * then checks that the charging item name is rendered. The start and expiry times are epoch
 * milliseconds, given so the screen has a complete term to format. Only the name is asserted, so
 * date formatting is not covered here.
 */
package com.taltevo.android.vendor.modual.property.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contract.chargingitem.ContractChargingItemDTO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A contract's pricing term, as a term row of a contract form opens it (its own call,
 * ContractPriceRuleActivity.actionActivity with the term): the charge item is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractPriceRuleActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheTerm() throws Exception {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        ContractChargingItemDTO term = GsonHelper.fromJson("{\"chargingItemName\":\"物业费\",\"chargingStartTime\":1700000000000,"
                + "\"chargingExpiredTime\":1730000000000}", ContractChargingItemDTO.class);
        // The title is the second argument; unlike the term, nothing checks it.
        ContractPriceRuleActivity.actionActivity(launcher, "计价条款1", term);
        Activity screen = server.next(launcher);

        assertTrue(server.shows(screen, "物业费"));
    }
}
