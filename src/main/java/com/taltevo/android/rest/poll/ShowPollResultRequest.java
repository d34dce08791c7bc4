/*
 * Sets the path "/poll/showResult" and the response type ShowResultRestResponse; the class name
 * differs from the endpoint, and the command shape is left to callers.
 */
package com.taltevo.android.rest.poll;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.poll.ShowResultRestResponse;

/**
 * 投票结果
 */
public class ShowPollResultRequest extends RestRequestBase {

    public ShowPollResultRequest(Context context, Object command) {
        super(context, command);
        setApi("/poll/showResult");
        setResponseClazz(ShowResultRestResponse.class);
    }
}
