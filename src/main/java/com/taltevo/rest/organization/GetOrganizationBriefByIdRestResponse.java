/*
 * Adds to RestResponseBase one public OrganizationBriefDTO field with a getter and setter that
 * store and return the same reference.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope whose response is OrganizationBriefDTO; null until set.
 */
public class GetOrganizationBriefByIdRestResponse extends RestResponseBase {
    public OrganizationBriefDTO response;

    public OrganizationBriefDTO getResponse() {
        return response;
    }

    public void setResponse(OrganizationBriefDTO response) {
        this.response = response;
    }
}
