/*
 * Sends a DeleteRemindCommand to the remind delete path; like the other writes without a result,
 * it sets no response class.
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.DeleteRemindCommand;

/**
 * Deletes a remind.
 */
public class DeleteRemindRequest extends RestRequestBase {

    public DeleteRemindRequest(Context context, DeleteRemindCommand cmd) {
        super(context, cmd);
        setApi("/remind/deleteRemind");
    }
}
