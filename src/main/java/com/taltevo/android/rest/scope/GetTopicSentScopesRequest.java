/*
 * Requests the scopes a topic can be sent to from the ui forum endpoint, parsing the reply as
 * ForumGetTopicSentScopesRestResponse with an untyped command.
 */
package com.taltevo.android.rest.scope;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.forum.ForumGetTopicSentScopesRestResponse;

/**
 * 帖子可发送到的范围
 */
public class GetTopicSentScopesRequest extends RestRequestBase {

    public GetTopicSentScopesRequest(Context context, Object command) {
        super(context, command);
        setApi("/ui/forum/getTopicSentScopes");
        setResponseClazz(ForumGetTopicSentScopesRestResponse.class);
    }
}
