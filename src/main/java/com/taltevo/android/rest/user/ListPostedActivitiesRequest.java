/*
 * Lists the activities the user posted, from "/user/listPostedActivityByOwnerId". It uses
 * ActivityListRequestBase and reads the reply as ListActivitiesRestResponse.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.rest.activity.ActivityListRequestBase;
import com.taltevo.rest.activity.ListActivitiesRestResponse;

/**
 * 我发起的活动
 */
public class ListPostedActivitiesRequest extends ActivityListRequestBase {

    public ListPostedActivitiesRequest(Context context, Object command) {
        super(context, command);
        setApi("/user/listPostedActivityByOwnerId");
        setResponseClazz(ListActivitiesRestResponse.class);
    }
}
