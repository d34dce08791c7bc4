/*
 * Uses the context-only constructor, so no command is sent, and sets only the path without a
 * response class.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * Cancels the signed-in user's account.
 */
public class CancelAccountRequest extends RestRequestBase {

    public CancelAccountRequest(Context context) {
        super(context);
        setApi("/user/cancelAccount");
    }
}
