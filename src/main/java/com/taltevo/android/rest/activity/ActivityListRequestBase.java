/*
 * Shared base for paged activity-list requests, whose constructor sets neither an api path nor a
 * response class. getListResponse unwraps either of two reply types into one
 * ListActivitiesReponse, and every other method reads through it. After a reply arrives,
 * onBackgroundResult writes its activities to ActivityCache under getApiKey(). isEmpty,
 * getNextPageAnchor and isHasNext then let the caller choose between an empty state and asking for
 * another page.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.cache.ActivityCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ListActivitiesReponse;
import com.taltevo.rest.activity.ListActivitiesRestResponse;
import com.taltevo.rest.ui.user.UserListNearbyActivitiesBySceneRestResponse;

/**
 * A page of an activity list: its activities are kept in ActivityCache under the request's api key
 * (which holds the page anchor), where the list screens' loaders read them.
 */
public class ActivityListRequestBase extends RestRequestBase {

    public ActivityListRequestBase(Context context, Object command) {
        super(context, command);
    }

    /**
     * Returns null before any reply or for any other reply type, and every method below treats
     * that as empty with no next page.
     */
    public ListActivitiesReponse getListResponse() {
        RestResponseBase response = getRestResponse();
        if (response instanceof ListActivitiesRestResponse) {
            return ((ListActivitiesRestResponse) response).getResponse();
        }
        if (response instanceof UserListNearbyActivitiesBySceneRestResponse) {
            return ((UserListNearbyActivitiesBySceneRestResponse) response).getResponse();
        }
        return null;
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        ListActivitiesReponse response = getListResponse();
        // A null list leaves the cache as it was, but an empty list is still written.
        if (response != null && response.getActivities() != null) {
            ActivityCache.update(getContext(), getApiKey(), response.getActivities());
        }
    }

    public boolean isEmpty() {
        ListActivitiesReponse response = getListResponse();
        return response == null || response.getActivities() == null || response.getActivities().isEmpty();
    }

    /**
     * Null means no further page: a reply with anchor 120 makes isHasNext() true, while a reply
     * without one, or no reply at all, makes it false.
     */
    public Long getNextPageAnchor() {
        ListActivitiesReponse response = getListResponse();
        return response == null ? null : response.getNextPageAnchor();
    }

    /**
     * Same value as getNextPageAnchor().
     */
    public Long getNextAnchor() {
        return getNextPageAnchor();
    }

    public boolean isHasNext() {
        return getNextPageAnchor() != null;
    }
}
