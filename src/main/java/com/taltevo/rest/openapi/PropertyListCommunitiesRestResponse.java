/*
 * Wraps a ListCommunitiesForThirdPartyResponse, a page of CommunityDTO results with its next
 * anchor, as the response payload of a RestResponseBase subclass.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;

public class PropertyListCommunitiesRestResponse extends RestResponseBase {

    public ListCommunitiesForThirdPartyResponse response;

    public PropertyListCommunitiesRestResponse() {
    }

    public ListCommunitiesForThirdPartyResponse getResponse() {
        return response;
    }

    public void setResponse(ListCommunitiesForThirdPartyResponse response) {
        this.response = response;
    }
}
