/*
 * Fetches one page of filtered topics. After the reply is parsed in the background, it is unpacked
 * into a post list and a next-page anchor that callers read through the getters. Unlike the other
 * topic lists here, nothing is written to the post cache.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.ListPostCommandResponse;
import com.taltevo.rest.forum.ListTopicsRestResponse;
import com.taltevo.rest.forum.PostDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 按筛选条件查询帖子：一页帖子和下一页的锚点。
 * The api may be replaced by the action url of the chosen filter.
 */
public class ListFilterTopicsRequest extends RestRequestBase {

    public List<PostDTO> mPosts = new ArrayList<>();
    public Long mNextAnchor;

    public ListFilterTopicsRequest(Context context, Object command) {
        super(context, command);
        setApi("/forum/listFilterTopics");
        setResponseClazz(ListTopicsRestResponse.class);
        // InfoFlowFragment knows the topic list's reply by id 13.
        setId(13);
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        ListPostCommandResponse response = ((ListTopicsRestResponse) getRestResponse()).getResponse();
        // A missing response body and a missing post list both become a new empty list, so mPosts
        // is never null after a result and isEmpty cannot throw.
        mPosts = response == null || response.getPosts() == null ? new ArrayList<>() : response.getPosts();
        // A null anchor means the server sent no further page; isHasNext tests exactly this.
        mNextAnchor = response == null ? null : response.getNextPageAnchor();
    }

    public List<PostDTO> getPosts() {
        return mPosts;
    }

    public Long getNextAnchor() {
        return mNextAnchor;
    }

    public boolean isHasNext() {
        return mNextAnchor != null;
    }

    public boolean isEmpty() {
        return mPosts.isEmpty();
    }
}
