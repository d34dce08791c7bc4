/*
 * Sends an UnSubscribeShareRemindCommand to the unsubscribe path; it is the counterpart of
 * SubscribeShareRemindRequest and likewise sets no response class.
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.UnSubscribeShareRemindCommand;

/**
 * Stops following a shared remind.
 */
public class UnSubscribeShareRemindRequest extends RestRequestBase {

    public UnSubscribeShareRemindRequest(Context context, UnSubscribeShareRemindCommand cmd) {
        super(context, cmd);
        setApi("/remind/unSubscribeShareRemind");
    }
}
