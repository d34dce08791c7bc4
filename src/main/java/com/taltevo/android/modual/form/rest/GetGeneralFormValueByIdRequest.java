/*
 * Posts a GetGeneralFormValueByIdCommand to the general form endpoint and parses the reply as
 * GetGeneralFormValueByIdRestResponse, which FormViewerFragment casts in its callback.
 */
package com.taltevo.android.modual.form.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.generalformv2.GetGeneralFormValueByIdCommand;
import com.taltevo.rest.generalformv2.GetGeneralFormValueByIdRestResponse;

/**
 * 获取一份已填写的表单
 */
public class GetGeneralFormValueByIdRequest extends RestRequestBase {

    public GetGeneralFormValueByIdRequest(Context context, GetGeneralFormValueByIdCommand command) {
        super(context, command);
        setApi("/general_form/getGeneralFormValueById");
        setResponseClazz(GetGeneralFormValueByIdRestResponse.class);
    }
}
