/*
 * Request built from a GetFormFieldsConfigCommand on the form fields config path. It names
 * GetTemplateBySourceIdRestResponse as its response class, the same class the template request
 * uses.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.general_approval.GetFormFieldsConfigCommand;
import com.taltevo.rest.general_form.GetTemplateBySourceIdRestResponse;

/**
 * Gets a form by its fields config id; answered like a template.
 */
public class GetFormFieldsConfigRequest extends RestRequestBase {

    public GetFormFieldsConfigRequest(Context context, GetFormFieldsConfigCommand cmd) {
        super(context, cmd);
        setApi("/general_form/getFormFieldsConfig");
        setResponseClazz(GetTemplateBySourceIdRestResponse.class);
    }
}
