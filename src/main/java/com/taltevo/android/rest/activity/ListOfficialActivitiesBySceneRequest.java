package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.activity.ActivityListOfficialActivitiesBySceneRestResponse;
import com.taltevo.rest.ui.activity.ListOfficialActivitiesBySceneReponse;

/**
 * 官方活动列表
 */
public class ListOfficialActivitiesBySceneRequest extends RestRequestBase {

    public ListOfficialActivitiesBySceneRequest(Context context, Object command) {
        super(context, command);
        setApi("/ui/activity/listOfficialActivitiesByScene");
        setResponseClazz(ActivityListOfficialActivitiesBySceneRestResponse.class);
    }

    /**
     * True when the reply holds no activities.
     */
    public boolean isEmpty() {
        if (!(getRestResponse() instanceof ActivityListOfficialActivitiesBySceneRestResponse)) {
            return true;
        }
        ListOfficialActivitiesBySceneReponse response = ((ActivityListOfficialActivitiesBySceneRestResponse) getRestResponse()).getResponse();
        return response == null || response.getActivities() == null || response.getActivities().isEmpty();
    }
}
