/*
 * Wraps a ListEnterpriseApprovalsResponse in the fields inherited from RestResponseBase.
 */
package com.taltevo.rest.enterpriseApproval;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.util.StringHelper;

public class ListEnterpriseApprovalsRestResponse extends RestResponseBase {
    /**
     * This is read-only through its getter and is assigned directly through the public field.
     */
    public ListEnterpriseApprovalsResponse response;

    public ListEnterpriseApprovalsResponse getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
