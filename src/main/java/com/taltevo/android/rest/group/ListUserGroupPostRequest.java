/*
 * Fetches one page of posts from the user's groups. The background result is unpacked into posts
 * and a next anchor, then written to PostCache under this request's api key. Unlike the forum
 * lists, the api key is not overridden here.
 */
package com.taltevo.android.rest.group;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.forum.ListPostCommandResponse;
import com.taltevo.rest.forum.ListTopicsRestResponse;
import com.taltevo.rest.forum.PostDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 列出用户所在群组（某类俱乐部）的帖子：一页帖子和下一页的锚点；帖子按本请求的 api key 写入帖子缓存。
 */
public class ListUserGroupPostRequest extends RestRequestBase {

    public List<PostDTO> mPosts = new ArrayList<>();
    public Long mNextAnchor;

    public ListUserGroupPostRequest(Context context, Object command) {
        super(context, command);
        setApi("/group/listUserGroupPost");
        setResponseClazz(ListTopicsRestResponse.class);
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        ListPostCommandResponse response = ((ListTopicsRestResponse) getRestResponse()).getResponse();
        // An absent body or post list is replaced by an empty list, so mPosts is never null and an
        // empty reply empties the cached rows.
        mPosts = response == null || response.getPosts() == null ? new ArrayList<>() : response.getPosts();
        mNextAnchor = response == null ? null : response.getNextPageAnchor();
        // The flag is always true here, so every page, whatever its anchor, replaces the rows
        // stored under this request's key rather than adding to them.
        PostCache.updateAll(getContext(), getApiKey(), mPosts, true);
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
