/*
 * Request to the general form path that creates or updates a flow case's form values. The
 * constructor binds the given command to that path and names PostGeneralFormRestResponse as the
 * response class.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.general_approval.CreateOrUpdateGeneralFormValuesWithFlowCommand;
import com.taltevo.rest.general_form.PostGeneralFormRestResponse;

/**
 * Saves the edited values of a flow case's form at its current node.
 */
public class CreateOrUpdateGeneralFormValuesWithFlowRequest extends RestRequestBase {

    public CreateOrUpdateGeneralFormValuesWithFlowRequest(Context context, CreateOrUpdateGeneralFormValuesWithFlowCommand cmd) {
        super(context, cmd);
        setApi("/general_form/createOrUpdateGeneralFormValuesWithFlow");
        setResponseClazz(PostGeneralFormRestResponse.class);
    }
}
