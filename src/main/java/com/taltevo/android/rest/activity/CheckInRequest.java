/*
 * Checks the user in to an activity and parses the reply as CheckinRestResponse; on completion it
 * posts an update event for the activity and, if one was set, for its post.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.modual.activity.event.UpdateActivityDTOEvent;
import com.taltevo.android.modual.activity.event.UpdatePostDTOEvent;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.CheckinRestResponse;
import com.taltevo.rest.forum.PostDTO;

import org.greenrobot.eventbus.EventBus;

/**
 * 活动签到
 */
public class CheckInRequest extends RestRequestBase {

    public ActivityDTO mActivityDTO;
    /**
     * The constructor does not set this, so it stays null, and no post event is sent, unless
     * setPostDTO is called first.
     */
    public PostDTO mPostDTO;

    public CheckInRequest(Context context, Object command, ActivityDTO activityDTO) {
        super(context, command);
        mActivityDTO = activityDTO;
        setApi("/activity/checkin");
        setResponseClazz(CheckinRestResponse.class);
    }

    /**
     * The activity (and its post) shown elsewhere are told to refresh once the change is done.
     */
    @Override
    public void onComplete() {
        // No reply data is checked, so the events go out after every completion.
        super.onComplete();
        if (mActivityDTO != null) {
            EventBus.getDefault().post(new UpdateActivityDTOEvent(mActivityDTO));
        }
        if (mPostDTO != null) {
            EventBus.getDefault().post(new UpdatePostDTOEvent(mPostDTO));
        }
    }

    /**
     * Must be called before onComplete runs for the post event to be posted.
     */
    public void setPostDTO(PostDTO postDTO) {
        mPostDTO = postDTO;
    }
}
