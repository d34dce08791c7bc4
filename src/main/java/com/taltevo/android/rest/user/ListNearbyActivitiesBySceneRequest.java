package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.user.UserListNearbyActivitiesBySceneRestResponse;

/**
 * 附近的活动
 */
public class ListNearbyActivitiesBySceneRequest extends RestRequestBase {

    public ListNearbyActivitiesBySceneRequest(Context context, Object command) {
        super(context, command);
        setApi("/ui/user/listNearbyActivitiesByScene");
        setResponseClazz(UserListNearbyActivitiesBySceneRestResponse.class);
    }
}
