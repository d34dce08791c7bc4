/*
 * Renders the audit events reply as JSON through StringHelper in toString.
 */
package com.taltevo.pay.audit;

import com.taltevo.util.StringHelper;

public class ListAuditEventsCommandResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
