/*
 * Lists the activities the user signed up for, from "/user/listSignupActivities", through
 * ActivityListRequestBase and ListActivitiesRestResponse.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.rest.activity.ActivityListRequestBase;
import com.taltevo.rest.activity.ListActivitiesRestResponse;

/**
 * 我报名的活动
 */
public class ListSignupActivitiesRequest extends ActivityListRequestBase {

    public ListSignupActivitiesRequest(Context context, Object command) {
        super(context, command);
        setApi("/user/listSignupActivities");
        setResponseClazz(ListActivitiesRestResponse.class);
    }
}
