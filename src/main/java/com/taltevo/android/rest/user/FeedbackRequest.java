/*
 * Posts any command object to "/user/feedback". No typed reply is read.
 */
package com.taltevo.android.rest.user;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

/**
 * 举报/反馈
 */
public class FeedbackRequest extends RestRequestBase {

    public FeedbackRequest(Context context, Object command) {
        super(context, command);
        setApi("/user/feedback");
    }
}
