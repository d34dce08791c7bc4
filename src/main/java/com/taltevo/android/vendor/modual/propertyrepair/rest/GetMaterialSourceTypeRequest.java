/*
 * Wraps a command built by the caller for the material source lookup. The path and response class
 * are fixed here, so callers set only the callback and send the result of call().
 */
package com.taltevo.android.vendor.modual.propertyrepair.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.pmtask.GetMaterialSourceTypeRestResponse;

/**
 * Gets where the materials of a repair app come from; the reply is parsed as GetMaterialSourceTypeRestResponse.
 */
public class GetMaterialSourceTypeRequest extends RestRequestBase {

    public GetMaterialSourceTypeRequest(Context context, Object command) {
        super(context, command);
        setApi("/pmtask/getMaterialSourceType");
        setResponseClazz(GetMaterialSourceTypeRestResponse.class);
    }
}
