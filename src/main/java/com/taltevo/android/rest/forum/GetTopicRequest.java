/*
 * Builds the single-topic fetch. Unlike most requests here, which take any Object, it requires a
 * GetTopicCommand, and its reply is parsed as GetTopicRestResponse.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.GetTopicCommand;
import com.taltevo.rest.forum.GetTopicRestResponse;

/**
 * Fetches one forum topic (post) at "/forum/getTopic".
 */
public class GetTopicRequest extends RestRequestBase {

    public GetTopicRequest(Context context, GetTopicCommand cmd) {
        super(context, cmd);
        setApi("/forum/getTopic");
        setResponseClazz(GetTopicRestResponse.class);
    }
}
