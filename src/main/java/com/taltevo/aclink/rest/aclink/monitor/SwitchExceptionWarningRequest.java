/*
 * Binds the command, passed unchanged to RestRequestBase, to the /aclink/openExceptionWarning path
 * and has the reply parsed as a StringRestResponse, whose string carries the resulting state.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

/**
 * Turns exception warnings on or off and answers the state now in force ("1" on).
 */
public class SwitchExceptionWarningRequest extends RestRequestBase {

    public SwitchExceptionWarningRequest(Context context, Object command) {
        super(context, command);
        setApi("/aclink/openExceptionWarning");
        setResponseClazz(StringRestResponse.class);
    }
}
