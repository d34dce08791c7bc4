/*
 * The tag-save request sets the endpoint path and EditTagsRestResponse as the reply type, and
 * takes its parameters from the command.
 */
package com.taltevo.android.oa.associates.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprisemoment.EditTagsCommand;
import com.taltevo.rest.enterprisemoment.EditTagsRestResponse;

/**
 * Saves the edited list of moment tags.
 */
public class EditTagsRequest extends RestRequestBase {

    public EditTagsRequest(Context context, EditTagsCommand cmd) {
        super(context, cmd);
        setApi("/enterpriseMoment/editTags");
        setResponseClazz(EditTagsRestResponse.class);
    }
}
