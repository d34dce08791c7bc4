/*
 * Adds an activity to the user's favorites and, when the call completes, posts an
 * UpdateActivityDTOEvent on the default EventBus so that subscribers can refresh.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.modual.activity.event.UpdateActivityDTOEvent;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.ActivityDTO;

import org.greenrobot.eventbus.EventBus;

/**
 * 收藏活动
 */
public class AddUserFavoriteRequest extends RestRequestBase {

    /**
     * May be null, in which case no event is posted; the event carries this same DTO object as the
     * caller left it.
     */
    public ActivityDTO mActivityDTO;

    public AddUserFavoriteRequest(Context context, Object command, ActivityDTO activityDTO) {
        super(context, command);
        mActivityDTO = activityDTO;
        setApi("/user/addUserFavorite");
    }

    /**
     * The activity (and its post) shown elsewhere are told to refresh once the change is done.
     */
    @Override
    public void onComplete() {
        super.onComplete();
        if (mActivityDTO != null) {
            EventBus.getDefault().post(new UpdateActivityDTOEvent(mActivityDTO));
        }
    }
}
