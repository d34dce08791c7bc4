package com.taltevo.android.vendor.modual.resourcereservation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
 * Picking a recommender. Its only starter, the editor item EditRecommendUser, is built by no
 * screen, so the test starts it from the launcher as that item does (actionActivity with the list
 * as JSON); a pick hands the user back.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommenderActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheRecommendersAndReturnsThePick() throws Exception {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecommenderActivity.actionActivity(launcher, "[{\"id\":21,\"userName\":\"李雷\"},{\"id\":22,\"userName\":\"韩梅梅\"}]");
        Activity screen = server.next(launcher);
        server.assertShows(screen, "韩梅梅");

        ListView list = screen.findViewById(R.id.list);
        list.performItemClick(null, 1, 1);
        assertTrue(screen.isFinishing());
        assertEquals(22L, shadowOf(screen).getResultIntent().getLongExtra("id", 0));
    }
}
