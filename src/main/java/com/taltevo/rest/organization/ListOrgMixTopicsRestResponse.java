/*
 * Returns an organization's mixed topic listing, reusing the forum module's post listing type as
 * payload on the shared REST response base.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.ListPostCommandResponse;

public class ListOrgMixTopicsRestResponse extends RestResponseBase {

    public ListPostCommandResponse response;

    public ListPostCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListPostCommandResponse response) {
        this.response = response;
    }


}
