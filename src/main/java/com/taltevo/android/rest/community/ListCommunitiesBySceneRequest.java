/*
 * Lists the scene's communities through the ui org endpoint, not the community one, and parses the
 * reply as CommunityListCommunitiesBySceneRestResponse; the untyped command passes through
 * unchanged.
 */
package com.taltevo.android.rest.community;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.community.CommunityListCommunitiesBySceneRestResponse;

/**
 * Lists the communities of the current scene; the reply is parsed as CommunityListCommunitiesBySceneRestResponse.
 */
public class ListCommunitiesBySceneRequest extends RestRequestBase {

    public ListCommunitiesBySceneRequest(Context context, Object command) {
        super(context, command);
        setApi("/ui/org/listCommunitiesByScene");
        setResponseClazz(CommunityListCommunitiesBySceneRestResponse.class);
    }
}
