/*
 * Opens the contract list screen from a set-up MainActivity with a title and one ContractItem,
 * then checks that both the item's name and its value appear on screen. The item is built by
 * GsonHelper from JSON, the same way it would arrive from parsed server data. The title string
 * passed as the second argument is not asserted.
 */
package com.taltevo.android.vendor.modual.property.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.modual.property.model.ContractItem;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * A contract's charge periods, as the charge-settled field of a contract form opens them (its
 * own call, ContractListActivity.actionActivity with the parsed items): each item's name and
 * value is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractListActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheItems() throws Exception {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A single-item list is enough, since it proves that one item's two fields reach its row.
        ContractItem item = GsonHelper.fromJson("{\"name\":\"物业费\",\"value\":\"按月\"}", ContractItem.class);
        ContractListActivity.actionActivity(launcher, "费用收取周期", Arrays.asList(item));
        Activity screen = server.next(launcher);

        assertTrue(server.shows(screen, "物业费"));
        assertTrue(server.shows(screen, "按月"));
    }
}
