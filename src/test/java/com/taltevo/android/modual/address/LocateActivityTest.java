package com.taltevo.android.modual.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.modual.region.RegionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Locating one's community ("address/locate"): without a city it first asks for one; then the
 * keyword typed searches the server's communities and lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class LocateActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void searchesCommunitiesOfTheCityChosen() throws Exception {
        server.answer("address/searchCommunities", "{\"errorCode\":200,\"response\":[{\"id\":9,\"name\":\"阳光花园\",\"cityId\":1,\"cityName\":\"深圳\"}]}");
        Activity locate = server.open("zl://address/locate");
        Intent city = shadowOf(locate).getNextStartedActivity();
        assertTrue(city.getComponent().getClassName().equals(RegionActivity.class.getName()));
        // Fakes the city picker's reply: region_name 深圳 and region_id 1 come back as the extras of
        // an OK result for the intent the screen started.
        shadowOf(locate).receiveResult(city, Activity.RESULT_OK, new Intent().putExtra("region_name", "深圳").putExtra("region_id", 1L));

        ((EditText) locate.findViewById(R.id.txt_search)).setText("阳光");
        // Setting the search box's text is enough to send the search; no button is pressed.
        assertTrue(server.requested("/address/searchCommunities"));
        assertTrue(server.shows(locate, "阳光花园"));
    }

    @Test
    public void aPickedNameWithACommaIsListedNextTime() throws Exception {
        CommunityModel current = new CommunityModel();
        current.setId(1L);
        CommunityHelper.setCurrent(current);
        // The answered name holds a comma, the character that separates the fields of a saved
        // history entry (see the next test), so this checks that such a pick can still be listed
        // whole.
        server.answer("address/searchCommunities", "{\"errorCode\":200,\"response\":[{\"id\":9,\"name\":\"阳光花园,二期\",\"cityId\":1,\"cityName\":\"深圳\"}]}");
        Activity locate = server.open("zl://address/locate");
        Intent city = shadowOf(locate).getNextStartedActivity();
        shadowOf(locate).receiveResult(city, Activity.RESULT_OK, new Intent().putExtra("region_name", "深圳").putExtra("region_id", 1L));
        ((EditText) locate.findViewById(R.id.txt_search)).setText("阳光");
        assertTrue(server.shows(locate, "阳光花园,二期"));
        Taps.tap(locate, "阳光花园,二期");
        assertEquals(Activity.RESULT_OK, shadowOf(locate).getResultCode());

        // A fresh open of the same route lists the earlier pick from history, shown with its city
        // in brackets.
        server.assertShows(server.open("zl://address/locate"), "阳光花园,二期(深圳)");
    }

    @Test
    public void aHistoryRowGivesItsOwnCommunity() throws Exception {
        // an earlier pick saved without a city name is not listed
        RuntimeEnvironment.getApplication().getSharedPreferences(LocateActivity.PREF_KEY_LOCATION, Context.MODE_PRIVATE).edit()
                .putString(LocateActivity.PREF_KEY_COMMUNITY, "新园小区,5,,0;阳光花园,9,深圳,1").commit();
        // Entries in the stored string are split by ';' and their fields by ','; the second entry,
        // id 9 with city 深圳, is the one listed as 阳光花园(深圳).
        Activity locate = server.open("zl://address/locate");
        Taps.tap(locate, "阳光花园(深圳)");
        assertEquals(Activity.RESULT_OK, shadowOf(locate).getResultCode());
        // The result carries the tapped row's own community id 9, not the 5 of the other entry.
        assertEquals(9L, shadowOf(locate).getResultIntent().getLongExtra("key_community_id", 0));
    }
}
