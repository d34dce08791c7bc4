/*
 * Stateless helper for op-push cards; a redirect hands the card's router string to
 * ModuleDispatchingController.
 */
package com.taltevo.android.modual.standardlaunchpad.view.oppushview;

import android.content.Context;

import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.rest.launchpadbase.OPPushCard;

/**
 * Helpers shared by the op-push adapters.
 */
public class OPPushUtils {

    /**
     * Opens the screen the card's router names; a card without one opens nothing.
     */
    public static void itemRedirect(Context context, OPPushCard opPushCard) {
        // A null context, card or router is ignored silently, so callers need not check first.
        if (context == null || opPushCard == null || opPushCard.getRouter() == null) {
            return;
        }
        ModuleDispatchingController.forward(context, null, opPushCard.getRouter());
    }
}
