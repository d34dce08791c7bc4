/*
 * Sends the caller's command to the path in AclinkApiConstants.ACLINK_CHECKMONITORPRIVILEGE_URL.
 * The reply is read as CheckMonitorPrivilegeRestResponse. Both of these come from the parent
 * package, not from this monitor package.
 */
package com.taltevo.aclink.rest.aclink.monitor;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aclink.rest.aclink.AclinkApiConstants;
import com.taltevo.aclink.rest.aclink.CheckMonitorPrivilegeRestResponse;

/**
 * Asks whether the user may see the monitoring pages of an owner.
 */
public class CheckMonitorPrivilegeRequest extends RestRequestBase {

    public CheckMonitorPrivilegeRequest(Context context, Object command) {
        super(context, command);
        setApi(AclinkApiConstants.ACLINK_CHECKMONITORPRIVILEGE_URL);
        setResponseClazz(CheckMonitorPrivilegeRestResponse.class);
    }
}
