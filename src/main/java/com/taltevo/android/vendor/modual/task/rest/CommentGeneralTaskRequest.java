/*
 * Sends a command to the comment endpoint: the constructor passes context and command to
 * RestRequestBase, sets the API path and names CommentGeneralTaskRestResponse as the class the
 * reply is read into.
 */
package com.taltevo.android.vendor.modual.task.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generaltask.CommentGeneralTaskRestResponse;

/**
 * Adds a comment to a task.
 */
public class CommentGeneralTaskRequest extends RestRequestBase {

    public CommentGeneralTaskRequest(Context context, Object command) {
        super(context, command);
        setApi("/generalTask/commentGeneralTask");
        setResponseClazz(CommentGeneralTaskRestResponse.class);
    }
}
