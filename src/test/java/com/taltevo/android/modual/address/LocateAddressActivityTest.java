/*
 * Walks from the locate screen, past its city request and a typed name, to the add-community
 * screen and its map link, then checks the map picker. Confirming through the picker's menu item
 * must finish with RESULT_OK and an Address under KEY_POI_INFO whose city is the one returned to
 * the city request. It also checks that the search list stays hidden until the blur area is
 * tapped.
 */
package com.taltevo.android.modual.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.modual.address.model.Address;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Placing a new community on the map, from "add community"'s map link: the map picker opens in
 * the city chosen and gives the place confirmed back.
 */
@RunWith(RobolectricTestRunner.class)
public class LocateAddressActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void givesThePlaceInTheCity() throws Exception {
        Activity locate = server.open("zl://address/locate");
        // The first activity the locate screen starts is the city request, and answering it sets
        // the city that the map later reports.
        shadowOf(locate).receiveResult(shadowOf(locate).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("region_name", "深圳").putExtra("region_id", 1L));
        ((EditText) locate.findViewById(R.id.txt_search)).setText("新园小区");
        locate.findViewById(R.id.btn_add_community).performClick();
        Activity add = server.next(locate);
        add.findViewById(R.id.tv_to_map).performClick();
        Activity map = server.next(add);

        assertTrue(map instanceof LocateByMapActivity);
        // clickMenuItem goes through the activity's menu-item handling, so no toolbar view has to
        // be tapped.
        shadowOf(map).clickMenuItem(R.id.menu_locate_address_ok);
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        Address place = (Address) shadowOf(map).getResultIntent().getSerializableExtra(LocateByMapActivity.KEY_POI_INFO);
        assertEquals("深圳", place.getCityName());
        // the search bar opens the search list, which starts hidden
        assertFalse(map.findViewById(R.id.list_view).isShown());
        Taps.tap(map.findViewById(R.id.relative_onblur));
        assertTrue(map.findViewById(R.id.list_view).isShown());
    }
}
