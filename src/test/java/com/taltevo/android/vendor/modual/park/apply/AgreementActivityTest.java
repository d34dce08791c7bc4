/*
 * Starts the month-card form with a config whose agreement flag is on and whose URL is a page on
 * the rule's server. Applying then opens AgreementActivity instead of sending the request. The
 * test checks that the agreement URL is loaded, fires the page-finished callback, and applies from
 * the agreement screen. That must send requestParkingCard and open UploadSuccessActivity. The
 * form's config and keyboard must be ready before apply is pressed.
 */
package com.taltevo.android.vendor.modual.park.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The card agreement, as the month-card form opens it when the lot has one: the agreement page,
 * then, once agreed, the card request.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheAgreementAndRequestsTheCard() throws Exception {
        // Built from the rule server's base URL, so the loaded URL can be compared exactly.
        String agreement = server.server.getBaseUrl() + "/agreement.html";
        // cardAgreementFlag 1 sends the apply action through the agreement screen.
        server.answer("techpark/park/getParkingRequestCardConfig", "{\"errorCode\":200,\"response\":{\"cardAgreementFlag\":1,"
                + "\"cardAgreementUrl\":\"" + agreement + "\"}}");
        server.answer("techpark/park/listParkingCardRequests", "{\"errorCode\":200,\"response\":{\"requests\":[]}}");
        server.answer("techpark/park/getParkingCards", "{\"errorCode\":200,\"response\":[]}");
        // A successful request answer with an id, so the agreement screen goes on to the success
        // page.
        server.answer("techpark/park/requestParkingCard", "{\"errorCode\":200,\"response\":{\"id\":3}}");
        ApplyCardActivity form = (ApplyCardActivity) server.next(ApplyStart.apply(server, "", "[{\"cardTypeId\":\"A\"}]"));
        assertTrue(server.requested("/techpark/park/getParkingRequestCardConfig"));
        // Apply reads the keyboard helper and the card config, so both must be set before the
        // click.
        assertTrue(server.await(() -> form.mKeyboardUtil != null && form.mParkingRequestCardConfigDTO != null));
        form.findViewById(R.id.btn_apply).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polled, because the agreement screen is started only after the request answers have come
        // back.
        assertTrue(server.await(() -> shadowOf(form).peekNextStartedActivity() != null));
        AgreementActivity screen = (AgreementActivity) server.next(form);

        // Advances the main looper's clock by 600 ms, so delayed tasks up to that point run before
        // the loaded URL is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(agreement, shadowOf(screen.mWebView).getLastLoadedUrl());
        // The shadow web view does not finish pages itself; calling the screen's client by hand
        // completes the load.
        screen.mWebViewClient.onPageFinished(screen.mWebView, agreement);
        screen.findViewById(R.id.btn_apply).performClick();
        assertTrue(server.requested("/techpark/park/requestParkingCard"));
        assertTrue(server.await(() -> shadowOf(screen).peekNextStartedActivity() != null));
        // The success screen follows the requestParkingCard answer above.
        assertTrue(server.next(screen) instanceof UploadSuccessActivity);
    }
}
