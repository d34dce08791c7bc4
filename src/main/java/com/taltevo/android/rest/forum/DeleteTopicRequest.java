/*
 * Builds the topic-delete request. The topic id is stored on the request itself, apart from the
 * command, so the code handling the reply can read which topic went away.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 删除帖子
 */
public class DeleteTopicRequest extends RestRequestBase {

    /** The id of the deleted topic. */
    public long mTopicId;

    public DeleteTopicRequest(Context context, Object command, long topicId) {
        super(context, command);
        mTopicId = topicId;
        setApi("/forum/deleteTopic");
    }
}
