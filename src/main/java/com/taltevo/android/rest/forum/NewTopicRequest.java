/*
 * Builds the new-topic request at "/forum/newTopic"; the created topic comes back parsed as
 * NewTopicRestResponse.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.NewTopicRestResponse;

/**
 * 发帖
 */
public class NewTopicRequest extends RestRequestBase {

    public NewTopicRequest(Context context, Object command) {
        super(context, command);
        setApi("/forum/newTopic");
        setResponseClazz(NewTopicRestResponse.class);
    }
}
