/*
 * Starts the card-request papers screen with a JSON attachment list and checks which image view
 * receives which URL. Attachments of informationType 1 fill the two ID slots in the order given,
 * and type 3 fills the first vl slot. The views' tags hold the URLs, so the assertions check the
 * assignment without depending on any image being loaded.
 */
package com.taltevo.android.vendor.modual.park.workflow;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.modual.park.ParkStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The papers of a card request. Nothing in the code starts this screen, so the test starts it
 * from the launcher with its own actionActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyInfoActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheRequestsPapers() throws Exception {
        Activity launcher = ParkStart.launcher();
        VerifyInfoActivity.actionActivity(launcher, "{\"attachments\":[{\"informationType\":1,\"contentUrl\":\"http://127.0.0.1/id1.png\"},"
                + "{\"informationType\":1,\"contentUrl\":\"http://127.0.0.1/id2.png\"},{\"informationType\":3,\"contentUrl\":\"http://127.0.0.1/vl.png\"}]}");
        Activity screen = server.next(launcher);

        assertEquals("http://127.0.0.1/id1.png", screen.findViewById(R.id.img_id_first).getTag());
        assertEquals("http://127.0.0.1/id2.png", screen.findViewById(R.id.img_id_second).getTag());
        assertEquals("http://127.0.0.1/vl.png", screen.findViewById(R.id.img_vl_first).getTag());
    }
}
