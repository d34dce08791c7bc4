/*
 * Sends a SubscribeShareRemindCommand to the subscribe path and sets no response class;
 * UnSubscribeShareRemindRequest is its counterpart.
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.SubscribeShareRemindCommand;

/**
 * Follows a shared remind.
 */
public class SubscribeShareRemindRequest extends RestRequestBase {

    public SubscribeShareRemindRequest(Context context, SubscribeShareRemindCommand cmd) {
        super(context, cmd);
        setApi("/remind/subscribeShareRemind");
    }
}
