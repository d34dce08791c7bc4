/*
 * Asks whether the activity's payee can be used; the constructor only fixes the endpoint and the
 * reply type CheckPayeeIsUsefulRestResponse, passing the command straight through.
 */
package com.taltevo.android.rest.activity;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.activity.CheckPayeeIsUsefulRestResponse;

/**
 * 校验收款方是否可用
 */
public class CheckPayeeIsUsefulRequest extends RestRequestBase {

    public CheckPayeeIsUsefulRequest(Context context, Object command) {
        super(context, command);
        setApi("/activity/checkPayeeIsUseful");
        setResponseClazz(CheckPayeeIsUsefulRestResponse.class);
    }
}
