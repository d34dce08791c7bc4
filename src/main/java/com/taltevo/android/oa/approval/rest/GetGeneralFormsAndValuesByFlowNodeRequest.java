/*
 * Request carrying a GetGeneralFormsAndValuesByFlowNodeCommand to the matching general form path.
 * Unlike the other form requests here, its response class comes from the general approval package
 * rather than the general form one.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.general_approval.GetGeneralFormsAndValuesByFlowNodeCommand;
import com.taltevo.rest.general_approval.GetGeneralFormsAndValuesByFlowNodeRestResponse;

/**
 * Gets the forms, with their values, that a flow node may edit.
 */
public class GetGeneralFormsAndValuesByFlowNodeRequest extends RestRequestBase {

    public GetGeneralFormsAndValuesByFlowNodeRequest(Context context, GetGeneralFormsAndValuesByFlowNodeCommand cmd) {
        super(context, cmd);
        setApi("/general_form/getGeneralFormsAndValuesByFlowNode");
        setResponseClazz(GetGeneralFormsAndValuesByFlowNodeRestResponse.class);
    }
}
