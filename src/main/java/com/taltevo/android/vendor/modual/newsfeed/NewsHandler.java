/*
 * Each builder wraps a command in its request, sets the id and makes this handler the callback
 * before passing the started request to call. The callbacks then forward completions and errors to
 * the owner and turn RUNNING, DONE and QUIT into progressShow and progressHide.
 */
package com.taltevo.android.vendor.modual.newsfeed;

import android.app.Activity;

import com.taltevo.android.vendor.modual.newsfeed.rest.GetNewsDetailInfoRequest;
import com.taltevo.android.vendor.modual.newsfeed.rest.ListNewsBySceneRequest;
import com.taltevo.android.vendor.modual.newsfeed.rest.SetNewsLikeFlagBySceneRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.news.GetNewsDetailInfoCommand;
import com.taltevo.rest.ui.news.ListNewsBySceneCommand;
import com.taltevo.rest.ui.news.SetNewsLikeFlagBySceneCommand;

/**
 * Builds the news requests and tags each with an id the owner dispatches on in onComplete:
 * 4 the detail of one item, 5 the like toggle, 6 a page of the scene's news.
 */
public abstract class NewsHandler extends RequestHandler implements RestCallback {

    /**
     * The owner tells replies apart by these ids, so they must stay distinct across the requests
     * sent through this handler.
     */
    public static final int REST_GET_DETAIL = 4;
    public static final int REST_LIKE = 5;
    public static final int REST_LIST_NEWS = 6;

    public NewsHandler(Activity context) {
        super(context);
    }

    public void getDetail(GetNewsDetailInfoCommand command) {
        RestRequestBase request = new GetNewsDetailInfoRequest(context, command);
        request.setId(REST_GET_DETAIL);
        request.setRestCallback(this);
        // The id and callback are set before the request starts, so the reply is already routed
        // back here.
        call(request.call());
    }

    public void like(SetNewsLikeFlagBySceneCommand command) {
        RestRequestBase request = new SetNewsLikeFlagBySceneRequest(context, command);
        request.setId(REST_LIKE);
        request.setRestCallback(this);
        call(request.call());
    }

    public void listNews(ListNewsBySceneCommand command, String tag) {
        ListNewsBySceneRequest request = new ListNewsBySceneRequest(context, command);
        // The tag picks the cache rows this page is written under and, on a first page, the rows
        // that get cleared.
        request.setTag(tag);
        request.setId(REST_LIST_NEWS);
        request.setRestCallback(this);
        call(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        onComplete(request, response);
        // Returns true after forwarding; the owner's onComplete has no way to change that.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return onError(request, errorCode, errorDescription);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Any other state changes nothing, so the progress stays as it was.
        switch (state) {
            case RUNNING:
                progressShow();
                break;
            case DONE:
            case QUIT:
                progressHide();
                break;
            default:
                break;
        }
    }
}
