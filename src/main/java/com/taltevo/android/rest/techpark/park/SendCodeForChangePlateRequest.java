/*
 * Sends a SendCodeForChangePlateCommand to the code endpoint; only the path is set, so no typed
 * response is read back.
 */
package com.taltevo.android.rest.techpark.park;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.SendCodeForChangePlateCommand;

/**
 * Sends the code that a plate change needs at "/techpark/park/sendCodeForChangePlate".
 */
public class SendCodeForChangePlateRequest extends RestRequestBase {

    public SendCodeForChangePlateRequest(Context context, SendCodeForChangePlateCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/sendCodeForChangePlate");
    }
}
