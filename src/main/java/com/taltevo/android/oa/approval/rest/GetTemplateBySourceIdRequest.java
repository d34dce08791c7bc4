/*
 * Request sending a GetTemplateBySourceIdCommand to the template path. The constructor fixes both
 * the path and the response class, so callers pass only the context and the command.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.general_approval.GetTemplateBySourceIdCommand;
import com.taltevo.rest.general_form.GetTemplateBySourceIdRestResponse;

/**
 * Gets the form template of an approval source.
 */
public class GetTemplateBySourceIdRequest extends RestRequestBase {

    public GetTemplateBySourceIdRequest(Context context, GetTemplateBySourceIdCommand cmd) {
        super(context, cmd);
        setApi("/general_form/getTemplateBySourceId");
        setResponseClazz(GetTemplateBySourceIdRestResponse.class);
    }
}
