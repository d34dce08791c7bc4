/*
 * Holds one page of scene news with bean accessors; toString renders the whole object as JSON
 * through StringHelper.
 */
package com.taltevo.android.vendor.modual.newsfeed.rest;

import com.taltevo.rest.news.GetNewsDetailInfoResponse;
import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * A page of the news of a scene and the anchor of the next page (null on the last).
 */
public class ListNewsBySceneResponse {

    public List<GetNewsDetailInfoResponse> news;
    /**
     * ListNewsBySceneRequest treats a non-null value as a next page and keeps it as its next
     * anchor.
     */
    public Long nextPageAnchor;

    public List<GetNewsDetailInfoResponse> getNews() {
        return news;
    }

    public void setNews(List<GetNewsDetailInfoResponse> news) {
        this.news = news;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
