/*
 * Carries a ListEnterpriseNoticeResponse page as the payload of a RestResponseBase response,
 * exposed through a public field and accessors.
 */
package com.taltevo.rest.notice;

import com.taltevo.rest.RestResponseBase;

public class ListEnterpriseNoticeByUserIdRestResponse extends RestResponseBase {
    public ListEnterpriseNoticeResponse response;

    /**
     * The empty constructor leaves response null until it is set.
     */
    public ListEnterpriseNoticeByUserIdRestResponse() {
    }

    public ListEnterpriseNoticeResponse getResponse() {
        return this.response;
    }

    public void setResponse(ListEnterpriseNoticeResponse response) {
        this.response = response;
    }
}
