/*
 * Envelope the list request casts its parsed reply to; a null payload leaves that request with no
 * anchor and an empty page.
 */
package com.taltevo.android.vendor.modual.newsfeed.rest;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply of /ui/news/listNewsByScene: a page of the news of a scene.
 */
public class ListNewsBySceneRestResponse extends RestResponseBase {

    public ListNewsBySceneResponse response;

    public ListNewsBySceneResponse getResponse() {
        return response;
    }

    public void setResponse(ListNewsBySceneResponse response) {
        this.response = response;
    }
}
