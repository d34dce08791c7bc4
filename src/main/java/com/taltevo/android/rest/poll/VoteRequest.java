/*
 * Submits a vote to "/poll/vote" with an untyped command and reads the reply as VoteRestResponse,
 * keeping no local state.
 */
package com.taltevo.android.rest.poll;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.poll.VoteRestResponse;

/**
 * 投票
 */
public class VoteRequest extends RestRequestBase {

    public VoteRequest(Context context, Object command) {
        super(context, command);
        setApi("/poll/vote");
        setResponseClazz(VoteRestResponse.class);
    }
}
