/*
 * Wraps a ChangePlateNumberCommand for RestRequestBase and fixes the API path in the constructor;
 * unlike most requests here, it names no response class.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.ChangePlateNumberCommand;

/**
 * Changes the plate of a card at "/techpark/park/changePlateNumber".
 */
public class ChangePlateNumberRequest extends RestRequestBase {

    public ChangePlateNumberRequest(Context context, ChangePlateNumberCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/changePlateNumber");
    }
}
