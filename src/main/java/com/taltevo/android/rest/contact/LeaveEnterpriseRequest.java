/*
 * Sends a LeaveEnterpriseCommand to the enterprise endpoint; no response class is set, so only the
 * command type is fixed here.
 */
package com.taltevo.android.rest.contact;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprise.LeaveEnterpriseCommand;

/**
 * Leaves an enterprise.
 */
public class LeaveEnterpriseRequest extends RestRequestBase {

    public LeaveEnterpriseRequest(Context context, LeaveEnterpriseCommand command) {
        super(context, command);
        setApi("/enterprise/leaveEnterprise");
    }
}
