/*
 * Fetches one page of an organization's topics and keeps that page's posts and next anchor on the
 * request for the caller. The constructor derives the api key with the page anchor blanked, so
 * every page of one list maps to the same PostCache entry. onBackgroundResult then writes the
 * posts under that key, telling the cache whether this is the first page.
 */
package com.taltevo.android.rest.org;

import android.content.Context;

import com.taltevo.android.cache.PostCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.forum.ListPostCommandResponse;
import com.taltevo.rest.forum.ListTopicsRestResponse;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.forum.QueryOrganizationTopicCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the topics of an organization in a content category, written to the post cache under
 * the key of the list (without the page anchor; the first page clears the old rows).
 */
public class QueryOrgTopicByCategoryRequest extends RestRequestBase {

    /**
     * Starts empty and is replaced, never appended to, by each handled reply, so it holds only the
     * latest page.
     */
    public List<PostDTO> mPosts = new ArrayList<>();
    public Long mNextAnchor;

    public QueryOrgTopicByCategoryRequest(Context context, QueryOrganizationTopicCommand command) {
        super(context, command);
        setApi("/org/queryOrgTopicsByCategory");
        setResponseClazz(ListTopicsRestResponse.class);
        // The anchor is nulled only while GsonHelper.apiKey serialises the command and is then put
        // back, so the request still sends the right page; for example, anchors null and 42 both
        // yield the key of the anchor-less command.
        Long pageAnchor = command.pageAnchor;
        command.pageAnchor = null;
        setApiKey(GsonHelper.apiKey(getApi(), command));
        command.pageAnchor = pageAnchor;
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        ListPostCommandResponse response = ((ListTopicsRestResponse) getRestResponse()).getResponse();
        // A missing body or post list becomes an empty list, so isEmpty() and the cache write
        // never receive null.
        mPosts = response == null || response.getPosts() == null ? new ArrayList<>() : response.getPosts();
        mNextAnchor = response == null ? null : response.getNextPageAnchor();
        // The flag reads the command's own pageAnchor, restored in the constructor, so it is true
        // only when the first page (no anchor) was requested.
        PostCache.updateAll(getContext(), getApiKey(), mPosts, ((QueryOrganizationTopicCommand) getCommand()).pageAnchor == null);
    }

    public Long getNextAnchor() {
        return mNextAnchor;
    }

    /**
     * A null next anchor from the server means no further page; it also stays null until a reply
     * has been handled.
     */
    public boolean isHasNext() {
        return mNextAnchor != null;
    }

    public boolean isEmpty() {
        return mPosts.isEmpty();
    }
}
