/*
 * Lists favourite activities from "/user/listUserFavoriteActivity". It extends
 * ActivityListRequestBase and reads the reply as ListActivitiesRestResponse.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.rest.activity.ActivityListRequestBase;
import com.taltevo.rest.activity.ListActivitiesRestResponse;

/**
 * 我收藏的活动
 */
public class ListActivityFavoriteRequest extends ActivityListRequestBase {

    public ListActivityFavoriteRequest(Context context, Object command) {
        super(context, command);
        setApi("/user/listUserFavoriteActivity");
        setResponseClazz(ListActivitiesRestResponse.class);
    }
}
