/*
 * Signs the user up for an activity and parses the reply as SignupRestResponse. On completion each
 * non-null DTO given to the constructor is posted on the default EventBus, the activity event
 * before the post event.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.modual.activity.event.UpdateActivityDTOEvent;
import com.taltevo.android.modual.activity.event.UpdatePostDTOEvent;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.forum.PostDTO;
import com.taltevo.rest.activity.SignupRestResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * 活动报名
 */
public class SignUpRequest extends RestRequestBase {

    /**
     * Either may be null on its own; a null field skips its event.
     */
    public ActivityDTO mActivityDTO;
    public PostDTO mPostDTO;

    public SignUpRequest(Context context, Object command, ActivityDTO activityDTO, PostDTO postDTO) {
        super(context, command);
        mActivityDTO = activityDTO;
        mPostDTO = postDTO;
        setApi("/activity/signup");
        setResponseClazz(SignupRestResponse.class);
    }

    /**
     * The activity (and its post) shown elsewhere are told to refresh once the change is done.
     */
    @Override
    public void onComplete() {
        // Posting does not look at the reply, so the events follow every completion.
        super.onComplete();
        if (mActivityDTO != null) {
            EventBus.getDefault().post(new UpdateActivityDTOEvent(mActivityDTO));
        }
        if (mPostDTO != null) {
            EventBus.getDefault().post(new UpdatePostDTOEvent(mPostDTO));
        }
    }
}
