/*
 * Builds the call that changes an apply entry's status; it sets only the path and names no reply
 * type, leaving the response class to the base request.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.rest;

import android.content.Context;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.expansion.UpdateApplyEntryStatusCommand;

/**
 * Posts the command to "/techpark/entry/updateApplyEntryStatus".
 */
public class UpdateApplyEntryStatusRequest extends RestRequestBase {

    public UpdateApplyEntryStatusRequest(Context context, UpdateApplyEntryStatusCommand cmd) {
        super(context, cmd);
        setApi("/techpark/entry/updateApplyEntryStatus");
    }
}
