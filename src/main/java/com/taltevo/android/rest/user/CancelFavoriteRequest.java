/*
 * Sends the cancel-favourite call and keeps the ActivityDTO passed in, so that onComplete can post
 * an UpdateActivityDTOEvent on the default EventBus for its subscribers.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.modual.activity.event.UpdateActivityDTOEvent;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.ActivityDTO;

import org.greenrobot.eventbus.EventBus;

/**
 * 取消收藏
 */
public class CancelFavoriteRequest extends RestRequestBase {

    /**
     * May be null; then no event is posted.
     */
    public ActivityDTO mActivityDTO;

    public CancelFavoriteRequest(Context context, Object command, ActivityDTO activityDTO) {
        super(context, command);
        mActivityDTO = activityDTO;
        setApi("/user/cancelUserFavorite");
    }

    /**
     * The activity (and its post) shown elsewhere are told to refresh once the change is done.
     */
    @Override
    public void onComplete() {
        // The base completion runs first; no result check is made here before the event is posted.
        super.onComplete();
        if (mActivityDTO != null) {
            EventBus.getDefault().post(new UpdateActivityDTOEvent(mActivityDTO));
        }
    }
}
