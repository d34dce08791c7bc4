/*
 * Sends a GetFamilyCommand to the family get endpoint and parses the reply as GetRestResponse; the
 * typed parameter keeps other command types out.
 */
package com.taltevo.android.rest.family;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.family.GetFamilyCommand;
import com.taltevo.rest.family.GetRestResponse;

/**
 * Fetches one family.
 */
public class GetRequest extends RestRequestBase {

    public GetRequest(Context context, GetFamilyCommand command) {
        super(context, command);
        setApi("/family/get");
        setResponseClazz(GetRestResponse.class);
    }
}
