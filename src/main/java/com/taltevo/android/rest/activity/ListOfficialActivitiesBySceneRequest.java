/*
 * Loads a page of official activities for the current scene. Once the reply is parsed,
 * onBackgroundResult caches its activities and isEmpty reports whether there were any. Both first
 * check the reply's type, so a missing or differently typed reply leaves the cache alone and
 * counts as empty. The class extends RestRequestBase directly, so it has none of
 * ActivityListRequestBase's next-anchor helpers.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.cache.ActivityCache;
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
     * Keeps the page's activities in ActivityCache under this request's api key, where the list's
     * loader reads them.
     */
    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        // instanceof is false for null, so this test also covers the case where no reply exists
        // yet.
        if (getRestResponse() instanceof ActivityListOfficialActivitiesBySceneRestResponse) {
            ListOfficialActivitiesBySceneReponse response = ((ActivityListOfficialActivitiesBySceneRestResponse) getRestResponse()).getResponse();
            // A null inner response or list leaves the cache untouched, but an empty list is still
            // passed to ActivityCache.update.
            if (response != null && response.getActivities() != null) {
                ActivityCache.update(getContext(), getApiKey(), response.getActivities());
            }
        }
    }

    /**
     * True when the reply holds no activities.
     */
    public boolean isEmpty() {
        // Before a reply, or with a reply of another type, this returns true.
        if (!(getRestResponse() instanceof ActivityListOfficialActivitiesBySceneRestResponse)) {
            return true;
        }
        ListOfficialActivitiesBySceneReponse response = ((ActivityListOfficialActivitiesBySceneRestResponse) getRestResponse()).getResponse();
        return response == null || response.getActivities() == null || response.getActivities().isEmpty();
    }
}
