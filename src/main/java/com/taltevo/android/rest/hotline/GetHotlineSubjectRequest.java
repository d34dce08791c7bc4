/*
 * Builds the request that fetches the hotline subjects from the servicehotline endpoint and parses
 * the reply as GetHotlineSubjectRestResponse.
 */
package com.taltevo.android.rest.hotline;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.servicehotline.GetHotlineSubjectRestResponse;

/**
 * The subjects (tabs) of the service hotlines.
 */
public class GetHotlineSubjectRequest extends RestRequestBase {

    public GetHotlineSubjectRequest(Context context, Object command) {
        super(context, command);
        setApi("/servicehotline/getHotlineSubject");
        setResponseClazz(GetHotlineSubjectRestResponse.class);
    }
}
