/*
 * Renders the privilege entrance reply as JSON through StringHelper in toString.
 */
package com.taltevo.rest.ui.privilege;

import com.taltevo.util.StringHelper;

public class GetEntranceByPrivilegeResponse {
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
