package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.rest.yellowPage.AttachmentDTO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The attachment list. No screen starts it, so the test opens it from the launcher through its own
 * actionActivity, as a caller would.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckAttachmentFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheFiles() throws Exception {
        AttachmentDTO file = new AttachmentDTO();
        file.name = "场地须知.pdf";
        file.contentUrl = server.server.getBaseUrl() + "/files/rules.pdf";
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        CheckAttachmentFragment.actionActivity(launcher, Collections.singletonList(file));
        Activity screen = server.next(launcher);
        server.assertShows(screen, "场地须知.pdf");
    }
}
