/*
 * Posts a general form value command to the postGeneralForm endpoint and parses the reply as
 * PostGeneralFormRestResponse. After the base class handles the background result, a
 * TaskTodoContentView.UpdateEvent goes out on the default EventBus so that its subscribers can
 * refresh.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.modual.standardlaunchpad.view.cardextension.view.TaskTodoContentView;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.general_approval.PostGeneralFormValCommand;
import com.taltevo.rest.general_form.PostGeneralFormRestResponse;

import org.greenrobot.eventbus.EventBus;

public class PostGeneralFormRequest extends RestRequestBase {

    public PostGeneralFormRequest(Context context, PostGeneralFormValCommand request){
        super(context, request);
        setApi("/general_form/postGeneralForm");
        setResponseClazz(PostGeneralFormRestResponse.class);
    }

    @Override
    public void onBackgroundResult() {
        super.onBackgroundResult();
        // Sent after the base handling, so it only follows a completed background result.
        EventBus.getDefault().post(new TaskTodoContentView.UpdateEvent());
    }
}
