/*
 * Covers the month-card form in two ways. First it is reached by ApplyStart with one card type:
 * the form shows the lot name and the request tip, and confirming the apply dialog sends the
 * request-list and request calls and then opens UploadSuccessActivity. Second, the lot also takes
 * recharges and has no cards: the recharge tab shows a question dialog, and its positive button
 * opens the form. Dialogs are found through ShadowDialog, and async steps are polled with
 * server.await.
 */
package com.taltevo.android.vendor.modual.park.apply;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;
import com.taltevo.android.vendor.modual.park.ParkActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Supplier;

/**
 * The month-card form, as the apply tab opens it for the lot's one kind of card: the lot, the
 * request tip, then the request, and the page that tells it went in; and as the recharge tab offers
 * it to a plate with no card.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyCardActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void sendsTheRequestAndShowsItWentIn() throws Exception {
        // The tip flag is on, so the tip text must be shown on the form.
        server.answer("techpark/park/getParkingRequestCardConfig", "{\"errorCode\":200,\"response\":{\"cardRequestTipFlag\":1,"
                + "\"cardRequestTip\":\"每户限办一张\"}}");
        // No earlier requests and no cards, so nothing stops the new request from being sent.
        server.answer("techpark/park/listParkingCardRequests", "{\"errorCode\":200,\"response\":{\"requests\":[]}}");
        server.answer("techpark/park/getParkingCards", "{\"errorCode\":200,\"response\":[]}");
        server.answer("techpark/park/requestParkingCard", "{\"errorCode\":200,\"response\":{\"id\":3}}");
        ApplyCardActivity screen = (ApplyCardActivity) server.next(ApplyStart.apply(server, "",
                "[{\"cardTypeId\":\"A\",\"cardTypeName\":\"白天卡\"}]"));

        assertTrue(server.shows(screen, "一号停车场"));
        assertTrue(server.shows(screen, "每户限办一张"));
        // Apply uses the keyboard helper, so the click waits until the form has created it.
        assertTrue(server.await(() -> screen.mKeyboardUtil != null));
        screen.findViewById(R.id.btn_apply).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The existing requests are fetched after the dialog is confirmed and before the new
        // request is sent.
        assertTrue(server.requested("/techpark/park/listParkingCardRequests"));
        assertTrue(server.requested("/techpark/park/requestParkingCard"));
        // Polled, because the success screen is started only after the request answer arrives.
        assertTrue(server.await(() -> org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity() != null));
        Activity done = server.next(screen);
        assertTrue(done instanceof UploadSuccessActivity);
    }

    @Test
    public void offersAPlateWithNoCardTheForm() throws Exception {
        // An empty card list for the typed plate is what makes the tab ask whether to apply.
        server.answer("techpark/park/getParkingCards", "{\"errorCode\":200,\"response\":[]}");
        // The lot also takes recharges, so its first tab is the recharge tab.
        ParkActivity park = ApplyStart.apply(server, ",\"monthRechargeFlag\":1", "[{\"cardTypeId\":\"A\"}]");
        // The apply label is on the first tab's view, and the question is shown after the plate
        // has no card.
        server.assertShows(park.fragmentSparseArray.get(0).getView(), "申请月卡");
        // Searches every shown dialog for one that is still showing and contains the question
        // text; it returns null until that dialog exists.
        Supplier<Dialog> question = () -> ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog.isShowing()
                && ScreenRule.texts(dialog.getWindow().getDecorView()).contains("该车辆暂无月卡，是否立即申请？")).findFirst().orElse(null);
        // Polled, because the question appears only after the card lookup returns.
        assertTrue(server.await(() -> question.get() != null));
        AlertDialog ask = (AlertDialog) question.get();

        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button opens the form from the parking screen itself.
        assertTrue(server.next(park) instanceof ApplyCardActivity);
    }
}
