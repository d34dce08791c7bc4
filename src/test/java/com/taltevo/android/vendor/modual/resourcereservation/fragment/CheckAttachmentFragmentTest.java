/*
 * Reaches the booking form through ResourceReserveActivityTest.openForm, whose attachments reply
 * lists one file, then taps the attachment row and checks that the file's name is listed on the
 * screen it opens. Because the test relies on openForm, openForm's replies define what this test
 * expects.
 */
package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import android.app.Activity;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.modual.resourcereservation.activity.ResourceReserveActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The attachment list, from the "查看附件" row of the booking form: the files the site's
 * attachments give are listed.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckAttachmentFragmentTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void listsTheFiles() throws Exception {
        Activity form = ResourceReserveActivityTest.openForm(server);
        server.assertShows(form, "查看附件");
        form.findViewById(R.id.tv_check_attachment).performClick();
        Activity screen = server.next(form);
        server.assertShows(screen, "场地须知.pdf");
    }
}
