/*
 * The constructor fixes the API path and the reply class, so callers pass only the command;
 * SearchActivity sets the callback and runs the request.
 */
package com.taltevo.android.vendor.modual.search.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.user.UserSearchContentsBySceneRestResponse;

/**
 * Searches the contents, apps and shops of the current scene by keyword; the reply is parsed as UserSearchContentsBySceneRestResponse.
 */
public class SearchContentsBySceneRequest extends RestRequestBase {

    /**
     * command is typed as Object; SearchActivity passes a SearchContentsBySceneCommand.
     */
    public SearchContentsBySceneRequest(Context context, Object command) {
        super(context, command);
        setApi("/ui/user/searchContentsByScene");
        setResponseClazz(UserSearchContentsBySceneRestResponse.class);
    }
}
