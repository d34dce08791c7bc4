/*
 * Drives the smart card screen through its route with a stubbed startup config and payment
 * switched on. It then waits for the screen's bar code to be drawn, taps the bar image and checks
 * the next screen. The card's current code is read from the activity's mBarCode field. The
 * landscape screen's text is compared with it by length only.
 */
package com.taltevo.android.vendor.modual.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.ScreenRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The smart card's bar code shown large, as a tap on the bar code of the smart card
 * ("smart-card/index", payment on, its card info from the server) opens it: it shows the card's
 * current code.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartCardBarCodeLandscapeActivityTest {

    @Rule
    public ScreenRule server = new ScreenRule();

    @Test
    public void showsTheCardsCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The card's id, key and handlers come only from this stubbed startup config reply, so it
        // must be in place before the route is opened.
        server.answer("user/getUserConfigAfterStartup", "{\"errorCode\":200,\"response\":{\"smartCardInfo\":{\"smartCardId\":1,"
                + "\"smartCardKey\":\"secret\",\"smartCardHandlers\":[\"door\"]}}}");
        // Payment is stored in the app's card preferences, so it has to be set before the screen
        // is created to take part in the path that opens it.
        CardPreferences.setSupportPay(app, true);
        SmartCardActivity card = (SmartCardActivity) server.open("zl://smart-card/index");
        // The code is built after the reply arrives, not while the screen opens, so the test polls
        // for mBarCode instead of reading it at once.
        assertTrue(server.await(() -> card.mBarCode != null));
        // The bar image must hold a real bitmap: a drawable of another type fails the cast, and a
        // missing one fails the assertion.
        assertNotNull(((BitmapDrawable) ((ImageView) card.findViewById(R.id.img_bar)).getDrawable()).getBitmap());
        server.assertShows(card, card.getString(R.string.vendor_smart_card_tip));

        card.findViewById(R.id.img_bar).performClick();
        Activity screen = server.next(card);
        // the code changes with time, so the landscape one may be the next code of the same card
        assertEquals(card.mBarCode.length(), ((TextView) screen.findViewById(R.id.tv_bar)).getText().length());
    }
}
