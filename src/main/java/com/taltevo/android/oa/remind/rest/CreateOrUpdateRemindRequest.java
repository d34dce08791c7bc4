/*
 * Sends a CreateOrUpdateRemindCommand and has the answer parsed as GetRemindDetailRestResponse,
 * the same type the detail fetch uses, so a saved remind can be read like a fetched one.
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.CreateOrUpdateRemindCommand;
import com.taltevo.rest.remind.GetRemindDetailRestResponse;

/**
 * Creates or changes a remind.
 */
public class CreateOrUpdateRemindRequest extends RestRequestBase {

    public CreateOrUpdateRemindRequest(Context context, CreateOrUpdateRemindCommand cmd) {
        super(context, cmd);
        setApi("/remind/createOrUpdateRemind");
        setResponseClazz(GetRemindDetailRestResponse.class);
    }
}
