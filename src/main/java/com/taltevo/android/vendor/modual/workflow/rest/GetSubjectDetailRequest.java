/*
 * Calls /flow/getSubjectDetail and parses the reply as PostSubjectRestResponse. A callback must
 * cast to that class, not to one named after getSubjectDetail.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.PostSubjectRestResponse;

/**
 * Gets one postscript (subject) added to a flow case; the reply is parsed as PostSubjectRestResponse.
 */
public class GetSubjectDetailRequest extends RestRequestBase {

    public GetSubjectDetailRequest(Context context, Object command) {
        super(context, command);
        setApi("/flow/getSubjectDetail");
        setResponseClazz(PostSubjectRestResponse.class);
    }
}
