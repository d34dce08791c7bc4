/*
 * Besides parsing the page, onBackgroundResult keeps the cache table in step with it. A page
 * without an anchor first clears the rows under this api key and tag. Each item then becomes one
 * row under the same key and tag, and the paging state is left on the fields for the caller to
 * read.
 */
package com.taltevo.android.vendor.modual.newsfeed.rest;

import android.content.ContentValues;
import android.content.Context;

import com.taltevo.android.cache.provider.CacheProvider.CacheUri;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.news.GetNewsDetailInfoResponse;
import com.taltevo.rest.ui.news.ListNewsBySceneCommand;

import java.util.List;

/**
 * Lists a page of the news of the current scene. The rows go to table_news_cache under this
 * request's api key and the tag given (the first page replaces the rows there); the anchor of the
 * next page and whether there is one are kept on the request.
 */
public class ListNewsBySceneRequest extends RestRequestBase {

    public String mTag;
    /**
     * False until a reply sets it; true only when the server sent a next anchor.
     */
    public boolean mHasNext;
    public Long mNextAnchor;
    /**
     * Starts true, so a request read before its reply counts as empty.
     */
    public boolean mEmpty = true;

    public ListNewsBySceneRequest(Context context, Object command) {
        super(context, command);
        setApi("/ui/news/listNewsByScene");
        setResponseClazz(ListNewsBySceneRestResponse.class);
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public boolean isHasNext() {
        return mHasNext;
    }

    public Long getNextAnchor() {
        return mNextAnchor;
    }

    public boolean isEmpty() {
        return mEmpty;
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        ListNewsBySceneResponse response = ((ListNewsBySceneRestResponse) getRestResponse()).getResponse();
        List<GetNewsDetailInfoResponse> news = response == null ? null : response.getNews();
        // A null response gives no anchor, so mHasNext ends false and mEmpty true.
        mNextAnchor = response == null ? null : response.getNextPageAnchor();
        mHasNext = mNextAnchor != null;
        mEmpty = news == null || news.isEmpty();
        // A null tag becomes "" so the delete selection and the stored rows use the same value.
        String tag = mTag == null ? "" : mTag;
        ListNewsBySceneCommand command = (ListNewsBySceneCommand) getCommand();
        // A null anchor means the first page; its old rows are removed before the empty check, so
        // an empty first page still clears the list.
        if (command.getPageAnchor() == null) {
            getContext().getContentResolver().delete(CacheUri.CONTENT_NEWS_CACHE, "api_key = ? AND tag = ?", new String[]{getApiKey(), tag});
        }
        if (mEmpty) {
            return;
        }
        // Later pages skip the delete, so their rows add to those already cached.
        ContentValues[] rows = new ContentValues[news.size()];
        for (int i = 0; i < rows.length; i++) {
            GetNewsDetailInfoResponse item = news.get(i);
            ContentValues values = new ContentValues();
            values.put("api_key", getApiKey());
            values.put("tag", tag);
            values.put("token", item.getNewsToken());
            values.put("title", item.getTitle());
            // A Long publish time is stored as its decimal text, e.g. 12345 becomes "12345", and
            // null stays null.
            values.put("release_time", item.getPublishTime() == null ? null : String.valueOf(item.getPublishTime()));
            values.put("author", item.getAuthor());
            values.put("source", item.getSourceDesc());
            values.put("cover_url", item.getCoverUri());
            values.put("content_abstract", item.getContentAbstract());
            values.put("like_count", item.getLikeCount());
            values.put("child_count", item.getChildCount());
            values.put("top_flag", item.getTopFlag());
            values.put("like_flag", item.getLikeFlag());
            values.put("source_url", item.getSourceUrl());
            values.put("content_url", item.getContentUrl());
            values.put("view_count", item.getViewCount());
            values.put("comment_flag", item.getCommentFlag());
            rows[i] = values;
        }
        getContext().getContentResolver().bulkInsert(CacheUri.CONTENT_NEWS_CACHE, rows);
    }
}
