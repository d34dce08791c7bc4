/*
 * Wraps a DashboardResponse in the fields inherited from RestResponseBase, with a getter and
 * setter for it.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.rest.RestResponseBase;

public class DashboardRestResponse extends RestResponseBase {

    /**
     * This class does not override toString, so it uses whatever RestResponseBase or Object
     * provides.
     */
    public DashboardResponse response;

    public DashboardResponse getResponse() {
        return response;
    }

    public void setResponse(DashboardResponse response) {
        this.response = response;
    }

}
