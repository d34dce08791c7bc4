/*
 * Each page is sent with the caller's anchor, but the cache key is built from the command with the
 * anchor cleared. onBackgroundResult then unpacks the page into posts and the next anchor, and
 * writes the posts under that shared key.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.ListPostCommandResponse;
import com.taltevo.rest.forum.ListTopicCommand;
import com.taltevo.rest.forum.ListTopicsRestResponse;
import com.taltevo.rest.forum.PostDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists forum topics (posts) page by page at "/forum/listTopics"; each page is written to the post
 * cache under this request's api key (the first page replaces the rows there).
 */
public class ListTopicsRequest extends RestRequestBase {

    public List<PostDTO> mPosts = new ArrayList<>();
    public Long mNextAnchor;

    public ListTopicsRequest(Context context, ListTopicCommand cmd) {
        super(context, cmd);
        setApi("/forum/listTopics");
        setResponseClazz(ListTopicsRestResponse.class);
        // The rows of every page are kept under the key of the list (the first page), so the list
        // shows all pages loaded so far.
        Long pageAnchor = cmd.pageAnchor;
        // The anchor is cleared only while the key is hashed and is restored afterwards so the
        // request still sends it. For example, a command with pageAnchor 20 yields the same key as
        // the first page, then goes out with 20.
        cmd.pageAnchor = null;
        setApiKey(GsonHelper.apiKey(getApi(), cmd));
        cmd.pageAnchor = pageAnchor;
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        ListPostCommandResponse response = ((ListTopicsRestResponse) getRestResponse()).getResponse();
        // A missing body or post list becomes an empty list, so an empty first page still clears
        // the rows cached for this list.
        mPosts = response == null || response.getPosts() == null ? new ArrayList<>() : response.getPosts();
        mNextAnchor = response == null ? null : response.getNextPageAnchor();
        // The flag is true only when the command had no anchor, which is the first page, so that
        // page replaces the rows under the key. On later pages the flag is false and the rows
        // already cached are kept.
        PostCache.updateAll(getContext(), getApiKey(), mPosts, ((ListTopicCommand) getCommand()).pageAnchor == null);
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
