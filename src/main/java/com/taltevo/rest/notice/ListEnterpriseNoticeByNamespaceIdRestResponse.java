/*
 * Carries a ListEnterpriseNoticeAdminResponse as the payload of a RestResponseBase response,
 * exposed through a public field and matching getter and setter.
 */
package com.taltevo.rest.notice;

import com.taltevo.rest.RestResponseBase;

public class ListEnterpriseNoticeByNamespaceIdRestResponse extends RestResponseBase {
    public ListEnterpriseNoticeAdminResponse response;

    /**
     * Empty constructor, so response is null until a caller sets it.
     */
    public ListEnterpriseNoticeByNamespaceIdRestResponse() {
    }

    public ListEnterpriseNoticeAdminResponse getResponse() {
        return this.response;
    }

    public void setResponse(ListEnterpriseNoticeAdminResponse response) {
        this.response = response;
    }
}
