/*
 * Wraps a CheckAdminResponse in the fields inherited from RestResponseBase.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.util.StringHelper;

public class CheckAdminRestResponse extends RestResponseBase {
    /**
     * This stays null until it is assigned through the public field, since there is no setter.
     */
    public CheckAdminResponse response;

    public CheckAdminResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
