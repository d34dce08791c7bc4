/*
 * Covers both ways into contract choice for a lease renewal. The first test opens the settling
 * route with renewal allowed, clicks the renew menu item and waits for the contract list. It then
 * clicks the first contract and checks the form's field hints. The second starts the contract
 * screen through actionActivity with no contract data and checks that the screen fetches the list
 * itself.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Renewing a lease, from the renew menu item of "park-settle/index" (shown when the config allows
 * renewal): the company's contracts are fetched and, being two, listed to choose from; the chosen
 * one opens the application form (SettleApplyActivity), whose fields say what they ask.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractChooseActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheContractsToRenew() throws Exception {
        // The renew flag of 1 is what lets the renew item appear in the menu. A single display
        // name keeps the page to one section.
        server.answer("techpark/entry/getLeasePromotionConfig", "{\"errorCode\":200,\"response\":{\"renewFlag\":1,"
                + "\"displayNames\":[\"园区介绍\"],\"displayOrders\":[1]}}");
        // Two contracts are returned, with buildings on the first one only, so the list must show
        // both contract numbers whether or not a contract has buildings.
        server.answer("contract/listContractsByOraganizationId", "{\"errorCode\":200,\"response\":{\"contracts\":"
                + "[{\"id\":1,\"contractNumber\":\"HT-001\",\"buildings\":[{\"buildingName\":\"A座\",\"apartmentName\":\"1201\"}]},{\"id\":2,\"contractNumber\":\"HT-002\",\"buildings\":[]}]}}");
        Activity settle = server.open("zl://park-settle/index?categoryId=3");
        assertTrue(server.requested("/techpark/entry/getLeasePromotionConfig"));

        shadowOf(settle).clickMenuItem(R.id.action_settle_relet);
        assertTrue(server.requested("/contract/listContractsByOraganizationId"));
        // The contract screen starts only after the contracts reply is handled, so the test waits
        // for a started activity before taking it.
        assertTrue(server.await(() -> shadowOf(settle).peekNextStartedActivity() != null));
        Activity contracts = server.next(settle);
        server.assertShows(contracts, "HT-001");
        server.assertShows(contracts, "HT-002");

        RecyclerView list = contracts.findViewById(R.id.recycler_view);
        // The first child of the recycler view is the first contract, which is the one that has a
        // building.
        list.getChildAt(0).performClick();
        Activity apply = server.next(contracts);
        // Each field's hint is compared as a string, so the hint text must match exactly.
        assertEquals("请输入姓名", ((TextView) apply.findViewById(R.id.tv_name)).getHint().toString());
        assertEquals("请输入联系电话", ((TextView) apply.findViewById(R.id.tv_phone)).getHint().toString());
        assertEquals("请输入企业名称", ((TextView) apply.findViewById(R.id.tv_company)).getHint().toString());
        assertEquals("请输入备注", ((TextView) apply.findViewById(R.id.et_desc)).getHint().toString());
    }

    @Test
    public void fetchesTheContractsWhenNoneAreGiven() throws Exception {
        server.answer("contract/listContractsByOraganizationId", "{\"errorCode\":200,\"response\":{\"contracts\":"
                + "[{\"id\":1,\"contractNumber\":\"HT-001\",\"buildings\":[]},{\"id\":2,\"contractNumber\":\"HT-002\",\"buildings\":[]}]}}");
        // opened through its actionActivity without contract data, the screen fetches them itself
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opened without extras, the screen has no contracts until its own request returns.
        ContractChooseActivity.actionActivity(launcher);
        Activity contracts = server.next(launcher);
        assertTrue(server.requested("/contract/listContractsByOraganizationId"));
        server.assertShows(contracts, "HT-001");
        server.assertShows(contracts, "HT-002");
    }
}
