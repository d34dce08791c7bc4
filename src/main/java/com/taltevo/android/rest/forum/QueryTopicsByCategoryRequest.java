/*
 * Follows the same flow as the plain topic list, but filters by category with a
 * QueryTopicByCategoryCommand. The api key ignores the page anchor, so all pages of one category
 * query share a cache key. Each parsed page is unpacked into posts and the next anchor, then
 * written to PostCache under that key.
 */
package com.taltevo.android.rest.forum;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.ListPostCommandResponse;
import com.taltevo.rest.forum.ListTopicsRestResponse;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.forum.QueryTopicByCategoryCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * 按分类查询帖子：一页帖子，写入帖子缓存（在本请求的 api key 下；第一页先清空旧行）。
 */
public class QueryTopicsByCategoryRequest extends RestRequestBase {

    public List<PostDTO> mPosts = new ArrayList<>();
    public Long mNextAnchor;

    public QueryTopicsByCategoryRequest(Context context, QueryTopicByCategoryCommand command) {
        super(context, command);
        setApi("/forum/queryTopicsByCategory");
        setResponseClazz(ListTopicsRestResponse.class);
        // The rows of every page are kept under the key of the list (the first page), so the list
        // shows all pages loaded so far.
        Long pageAnchor = command.pageAnchor;
        // Hashing with the anchor cleared keeps the key equal for every page. Restoring the anchor
        // keeps the request asking for the right page. For example, anchor 40 is hashed as null,
        // then sent as 40.
        command.pageAnchor = null;
        setApiKey(GsonHelper.apiKey(getApi(), command));
        command.pageAnchor = pageAnchor;
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        ListPostCommandResponse response = ((ListTopicsRestResponse) getRestResponse()).getResponse();
        // An absent body or post list is turned into an empty list, so callers and the cache write
        // never see null.
        mPosts = response == null || response.getPosts() == null ? new ArrayList<>() : response.getPosts();
        mNextAnchor = response == null ? null : response.getNextPageAnchor();
        // True only for the first page, which has no anchor, so a fresh query replaces the old
        // rows while later pages leave them in place.
        PostCache.updateAll(getContext(), getApiKey(), mPosts, ((QueryTopicByCategoryCommand) getCommand()).pageAnchor == null);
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
