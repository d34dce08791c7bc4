/*
 * Opens a moment in full from the moments list through look more, and checks two things. First,
 * the fetched moment shows, and its location opens the map screen stripped down to a back button.
 * Second, a moment whose answer has no like count is liked from the operation popup, and its count
 * becomes 1. Each test registers the detail answer before MomentsScreens opens the list.
 */
package com.taltevo.android.oa.associates;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.PopupWindow;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.modual.Taps;
import com.taltevo.android.modual.address.LocateAddressActivity;
import com.taltevo.android.oa.associates.activity.OAAssociatesDetailActivity;
import com.taltevo.rest.enterprisemoment.MomentDTO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * A moment in full, opened by "look more" on a moment with many comments: fetched by id and shown;
 * its place opens on the map, read-only.
 */
@RunWith(RobolectricTestRunner.class)
public class OAAssociatesDetailActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheMoment() throws Exception {
        // A location name with latitude and longitude; the name is the text tapped below.
        server.answer("enterpriseMoment/getMomentDetail", "{\"errorCode\":200,\"response\":{\"id\":31,\"creatorName\":\"李四\","
                + "\"content\":\"今天团建去爬山，全文\",\"editAble\":1,\"likeCount\":1,\"favourites\":[{\"userId\":6,\"name\":\"王五\"}],"
                + "\"commentCount\":0,\"comments\":[],\"location\":\"星河大厦\",\"latitude\":22.54,\"longitude\":113.95}}");
        Activity moments = MomentsScreens.openMoments(server);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        moments.findViewById(R.id.tv_look_more).performClick();
        Activity screen = server.next(moments);

        assertTrue(server.requested("/enterpriseMoment/getMomentDetail"));
        assertTrue(server.shows(screen, "今天团建去爬山，全文"));
        // its place opens the map read-only, with only a back button over it
        Taps.tap(screen, "星河大厦");
        Activity place = server.next(screen);
        assertTrue(place instanceof LocateAddressActivity);
        assertTrue(place.findViewById(R.id.iv_back).isShown());
        // The search bar and the result list are both hidden on this map, which leaves it
        // read-only.
        assertFalse(place.findViewById(R.id.frame_search_bar).isShown());
        assertFalse(place.findViewById(R.id.list_view).isShown());
        Taps.tap(place.findViewById(R.id.iv_back));
        // The back button finishes the map screen.
        assertTrue(place.isFinishing());
    }

    @Test
    public void likesAMomentNoOneHasLikedYet() throws Exception {
        // the server leaves out the like flag and count of a moment no one has liked
        server.answer("enterpriseMoment/getMomentDetail", "{\"errorCode\":200,\"response\":{\"id\":31,\"creatorName\":\"李四\","
                + "\"content\":\"今天团建去爬山，全文\",\"editAble\":1,\"commentCount\":0,\"comments\":[]}}");
        // The like is answered with a bare error code and no response body.
        server.answer("enterpriseMoment/likeMoment", "{\"errorCode\":200}");
        Activity moments = MomentsScreens.openMoments(server);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        moments.findViewById(R.id.tv_look_more).performClick();
        Activity screen = server.next(moments);
        assertTrue(server.shows(screen, "今天团建去爬山，全文"));

        Taps.tap(screen.findViewById(R.id.iv_add_comment));
        // The popup is taken from the application's shadow as the latest popup window.
        PopupWindow popup = shadowOf(screen.getApplication()).getLatestPopupWindow();
        Taps.tap(popup.getContentView().findViewById(R.id.ckb_like));

        assertTrue(server.requested("/enterpriseMoment/likeMoment"));
        // The moment object the screen holds is read directly to see the like applied.
        MomentDTO moment = ((OAAssociatesDetailActivity) screen).dto;
        // Integer.valueOf(1).equals is used instead of unboxing, so a count that is still null
        // reads as not yet 1 instead of throwing.
        assertTrue(server.await(() -> Integer.valueOf(1).equals(moment.getLikeCount())));
    }
}
