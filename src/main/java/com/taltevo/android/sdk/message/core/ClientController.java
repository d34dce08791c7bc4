/*
 * Sends commands to the push service through Android service intents, using the context it was
 * built with.
 */
package com.taltevo.android.sdk.message.core;

import android.content.Context;
import android.content.Intent;

import com.taltevo.android.push.PushService;

/**
 * Controls the client's push connection (PushService).
 */
public class ClientController {

    private final Context mContext;

    public ClientController(Context context) {
        mContext = context;
    }

    /**
     * Closes the push connection; with stopService the service itself is stopped too (sign-out,
     * community switch).
     */
    public void disconnect(boolean stopService) {
        if (stopService) {
            mContext.stopService(new Intent(mContext, PushService.class));
        } else {
            Intent intent = new Intent(mContext, PushService.class);
            // The service is not stopped here. startService sends the appInactive action to the
            // running service, or starts it first if it is not running.
            intent.putExtra(PushService.ACTION_TYPE, PushService.ActionType.appInactive);
            mContext.startService(intent);
        }
    }
}
