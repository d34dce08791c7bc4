/*
 * Drives the month-card application form through its confirm dialog into the first paper-upload
 * step, then checks that this step will not go on without photos. The two answers are registered
 * before the form opens, so its startup requests find empty request and card lists.
 * ApplyStart.apply builds the form with a data fragment that lists two papers, identity first, and
 * one card type.
 */
package com.taltevo.android.vendor.modual.park.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Uploading the papers the lot asks for, as the month-card form opens it: the first paper's step,
 * and no upload before its photos are taken.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadLicenseActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void asksForTheFirstPaper() throws Exception {
        server.answer("techpark/park/listParkingCardRequests", "{\"errorCode\":200,\"response\":{\"requests\":[]}}");
        server.answer("techpark/park/getParkingCards", "{\"errorCode\":200,\"response\":[]}");
        ApplyCardActivity form = (ApplyCardActivity) server.next(ApplyStart.apply(server, ",\"data\":[\"identity\",\"driving\"]",
                "[{\"cardTypeId\":\"A\"}]"));
        // Waits until mKeyboardUtil is set, which the test uses as the sign that the form is ready
        // for the apply click.
        assertTrue(server.await(() -> form.mKeyboardUtil != null));
        // Apply raises an AlertDialog, and its positive button confirms the application.
        form.findViewById(R.id.btn_apply).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The next screen may not be queued at once, so the test waits for a started activity
        // before taking it.
        assertTrue(server.await(() -> shadowOf(form).peekNextStartedActivity() != null));
        Activity screen = server.next(form);

        assertTrue(screen instanceof UploadLicenseActivity);
        // The first paper is the identity card, and both of its photo slots must show.
        assertTrue(server.shows(screen, "正面照"));
        assertTrue(server.shows(screen, "反面照"));
        // With no photo taken, next only toasts a request for the identity card's front photo.
        screen.findViewById(R.id.btn_next_step).performClick();
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
    }
}
