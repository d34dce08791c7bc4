/*
 * Request that sends a GetGeneralFormByOriginIdAndVersionCommand to the matching general form
 * path. Its response class is the template response, the same one GetTemplateBySourceIdRequest and
 * GetFormFieldsConfigRequest name.
 */
package com.taltevo.android.oa.approval.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.general_approval.GetGeneralFormByOriginIdAndVersionCommand;
import com.taltevo.rest.general_form.GetTemplateBySourceIdRestResponse;

/**
 * Gets a form by its origin id and version; answered like a template.
 */
public class GetGeneralFormByOriginIdAndVersion extends RestRequestBase {

    public GetGeneralFormByOriginIdAndVersion(Context context, GetGeneralFormByOriginIdAndVersionCommand cmd) {
        super(context, cmd);
        setApi("/general_form/getGeneralFormByOriginIdAndVersion");
        setResponseClazz(GetTemplateBySourceIdRestResponse.class);
    }
}
