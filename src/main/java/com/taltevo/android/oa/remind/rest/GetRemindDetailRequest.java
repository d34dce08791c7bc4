/*
 * Sends a GetRemindCommand to the detail path and has the answer parsed as
 * GetRemindDetailRestResponse, the type CreateOrUpdateRemindRequest also uses, so callbacks can
 * cast to it.
 */
package com.taltevo.android.oa.remind.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.remind.GetRemindCommand;
import com.taltevo.rest.remind.GetRemindDetailRestResponse;

/**
 * Fetches one remind.
 */
public class GetRemindDetailRequest extends RestRequestBase {

    public GetRemindDetailRequest(Context context, GetRemindCommand cmd) {
        super(context, cmd);
        setApi("/remind/getRemindDetail");
        setResponseClazz(GetRemindDetailRestResponse.class);
    }
}
