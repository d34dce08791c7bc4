/*
 * Returns an organization's topics, reusing the forum module's post listing type as payload on top
 * of the shared REST response base.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.ListPostCommandResponse;

public class ListOrgTopicsRestResponse extends RestResponseBase {

    public ListPostCommandResponse response;

    public ListPostCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListPostCommandResponse response) {
        this.response = response;
    }

}
