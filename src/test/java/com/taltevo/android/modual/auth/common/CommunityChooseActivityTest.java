/*
 * Opens the chooser from the sign-up success screen and checks what it shows and returns. One
 * community, id 5, comes in the nearby-communities reply. The chooser must request that API, show
 * the name and fill the hot grid. Clicking the grid's first item must hand back id 5 with
 * RESULT_OK.
 */
package com.taltevo.android.modual.auth.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The community chooser, as the sign-up success screen's "view the community" opens it: it lists
 * the hot communities the server gives and returns the one tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityChooseActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsHotCommunitiesAndReturnsTheOneTapped() throws Exception {
        server.answer("address/listNearbyMixCommunitiesV2", "{\"errorCode\":200,\"response\":{\"dtos\":[{\"id\":5,\"name\":\"阳光花园\",\"communityType\":0}]}}");
        Activity success = server.open("zl://user/sign-up-success");
        Taps.tap(success.findViewById(R.id.tv_view_community));
        // The chooser is the success screen's next started activity; the instanceof check confirms
        // the tap opened the right one.
        Activity choose = server.next(success);

        assertTrue(choose instanceof CommunityChooseActivity);
        assertTrue(server.requested("/address/listNearbyMixCommunitiesV2"));
        assertTrue(server.shows(choose, "阳光花园"));
        GridView hot = choose.findViewById(R.id.gridview_hot_communities);
        // the nearby and hot lists ask the same API, so the hot one may fill a little later
        assertTrue(server.await(() -> hot.getCount() > 0));
        // performItemClick runs the grid's item listener directly with position 0 and id 0. The
        // returned id of 5 comes from the listed community, not from this id argument.
        hot.performItemClick(hot.getChildAt(0), 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        // key_community_id is read with a default of 0, so a missing extra fails rather than
        // passing by accident.
        assertEquals(5L, shadowOf(choose).getResultIntent().getLongExtra("key_community_id", 0));
    }
}
