/*
 * Drives the locate screen through to a suggested community and checks the result handed back.
 * Replies for the community search and for the suggestion are registered first. The locate
 * screen's pending city request is answered with a city, a keyword is typed, and the add button
 * opens the suggestion screen. Committing there must send the suggestion and finish the screen
 * with the id from the reply.
 */
package com.taltevo.android.modual.address.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Suggesting a new community, from the locate screen's "add community": it carries the city and
 * keyword over, and sends the suggestion; the community the server made comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class AddCommunityFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void suggestsTheCommunity() throws Exception {
        server.answer("address/searchCommunities", "{\"errorCode\":200,\"response\":[]}");
        server.answer("address/suggestCommunity", "{\"errorCode\":200,\"response\":{\"id\":12,\"name\":\"新园小区\",\"regionId\":1,\"regionName\":\"深圳\"}}");
        Activity locate = server.open("zl://address/locate");
        // The locate screen has already started the city chooser. Answering that pending intent
        // with region_name and region_id sets the city that the add screen must show.
        shadowOf(locate).receiveResult(shadowOf(locate).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("region_name", "深圳").putExtra("region_id", 1L));
        ((EditText) locate.findViewById(R.id.txt_search)).setText("新园小区");
        locate.findViewById(R.id.btn_add_community).performClick();
        // The add screen is taken as the activity the locate screen started next, with no lookup
        // by class.
        Activity add = server.next(locate);

        assertTrue(server.shows(add, "深圳"));
        shadowOf(add).clickMenuItem(R.id.action_commit);
        assertTrue(server.requested("/address/suggestCommunity"));
        // Finishing follows the server's reply rather than the menu click, so it is waited for
        // instead of asserted at once.
        assertTrue(server.await(add::isFinishing));
        // 12 is the id in the suggestCommunity reply. The default of 0 makes a missing extra fail
        // instead of matching.
        assertEquals(12L, shadowOf(add).getResultIntent().getLongExtra(AddCommunityFragment.KEY_RESULT_COMMUNITY_ID, 0));
    }
}
