/*
 * Posts an add-comment command to its endpoint and parses the reply as AddCommentRestResponse. It
 * carries the local placeholder id, so the reply can be matched back to that placeholder.
 */
package com.taltevo.android.comment.request;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.comment.AddCommentCommand;
import com.taltevo.rest.comment.AddCommentRestResponse;

/**
 * 发表评论. The local id is the one of the placeholder comment shown while it is sent.
 */
public class AddCommentRequest extends RestRequestBase {

    public final long localId;

    public AddCommentRequest(Context context, Object command, Long localId) {
        super(context, command);
        // A null id is stored as 0, so getLocalId never needs a null check.
        this.localId = localId == null ? 0L : localId;
        setApi("/comment/addComment");
        setResponseClazz(AddCommentRestResponse.class);
    }

    @Override
    public AddCommentCommand getCommand() {
        // The constructor accepts any Object, so a command of another class throws
        // ClassCastException here.
        return (AddCommentCommand) super.getCommand();
    }

    public long getLocalId() {
        return localId;
    }

    /**
     * Like call(), but sent once only: a timed-out comment must not be posted twice.
     */
    public GsonRequest customCall() {
        GsonRequest request = call();
        // call() may return null; in that case null is passed back without setting a policy.
        if (request != null) {
            // Keeps Volley's default timeout and backoff multiplier, but with zero retries a
            // timeout is reported as a failure instead of being sent again.
            request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }
        return request;
    }
}
