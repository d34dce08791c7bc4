/*
 * Builds the like toggle call; any Object serves as the command, and the reply is read into the
 * plain RestResponseBase since it carries no payload.
 */
package com.taltevo.android.vendor.modual.newsfeed.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

/**
 * Toggles the current user's like of a news item; the reply is parsed as RestResponseBase.
 */
public class SetNewsLikeFlagBySceneRequest extends RestRequestBase {

    public SetNewsLikeFlagBySceneRequest(Context context, Object command) {
        super(context, command);
        setApi("/ui/news/setNewsLikeFlagByScene");
        setResponseClazz(RestResponseBase.class);
    }
}
