/*
 * Lists nearby activities for a scene from "/ui/user/listNearbyActivitiesByScene". It uses
 * ActivityListRequestBase and reads the reply as UserListNearbyActivitiesBySceneRestResponse.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.rest.activity.ActivityListRequestBase;
import com.taltevo.rest.ui.user.UserListNearbyActivitiesBySceneRestResponse;

/**
 * 附近的活动
 */
public class ListNearbyActivitiesBySceneRequest extends ActivityListRequestBase {

    public ListNearbyActivitiesBySceneRequest(Context context, Object command) {
        super(context, command);
        setApi("/ui/user/listNearbyActivitiesByScene");
        setResponseClazz(UserListNearbyActivitiesBySceneRestResponse.class);
    }
}
