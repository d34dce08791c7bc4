package com.taltevo.android.vendor.modual.enterprisesettled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Choosing the issuer's building, then an apartment in it (ChooseApartmentActivity), whose search
 * box narrows the list. No screen starts the building list any more (the issuer's own listings
 * were dropped), so the test starts it from the launcher through its actionActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseBuildingActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheBuildingsThenTheApartmentsOfOne() throws Exception {
        server.answer("techpark/entry/listLeaseIssuerBuildings", "{\"errorCode\":200,\"response\":{\"buildings\":[{\"id\":31,\"name\":\"B座\"}]}}");
        server.answer("techpark/entry/listLeaseIssuerApartments", "{\"errorCode\":200,\"response\":[{\"id\":41,\"apartmentName\":\"B-0808\"}]}");
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChooseBuildingActivity.actionActivity(launcher, 3L);
        Activity buildings = server.next(launcher);
        assertTrue(server.requested("/techpark/entry/listLeaseIssuerBuildings"));
        server.assertShows(buildings, "B座");

        ListView list = buildings.findViewById(R.id.lv_building);
        list.performItemClick(null, 0, 0);
        Activity apartments = server.next(buildings);
        assertTrue(server.requested("/techpark/entry/listLeaseIssuerApartments"));
        server.assertShows(apartments, "B-0808");

        // a keyword that matches no apartment empties the list
        ((EditText) apartments.findViewById(R.id.txt_search)).setText("C-");
        assertEquals(0, ((ListView) apartments.findViewById(R.id.list_view)).getCount());
    }
}
