/*
 * Wraps a GetAllianceTagResponse as the payload of a REST reply, alongside whatever shared fields
 * RestResponseBase supplies.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 *     <li>response : GetAllianceTagResponse</li>
 * </ul>
 */
public class GetAllianceTagListRestResponse extends RestResponseBase{
    public GetAllianceTagResponse response;

    public GetAllianceTagResponse getResponse() {
        return response;
    }

    public void setResponse(GetAllianceTagResponse response) {
        this.response = response;
    }
}
