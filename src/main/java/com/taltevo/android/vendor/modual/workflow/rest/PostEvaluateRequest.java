/*
 * Posts a command to /flow/postEvaluate and parses the reply as PostEvaluateRestResponse, which a
 * callback casts the response to.
 */
package com.taltevo.android.vendor.modual.workflow.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.flow.PostEvaluateRestResponse;

/**
 * Posts the evaluation of a flow case; the reply is parsed as PostEvaluateRestResponse.
 */
public class PostEvaluateRequest extends RestRequestBase {

    public PostEvaluateRequest(Context context, Object command) {
        super(context, command);
        setApi("/flow/postEvaluate");
        setResponseClazz(PostEvaluateRestResponse.class);
    }
}
