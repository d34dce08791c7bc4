/*
 * Wraps a list of IdNameDTO pairs as the response payload. The list is null until it is assigned.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.IdNameDTO;

import java.util.List;

public class NewsListApplicationsRestResponse extends RestResponseBase{
    public List<IdNameDTO> response;

    public List<IdNameDTO> getResponse() {
        return response;
    }

    public void setResponse(List<IdNameDTO> response) {
        this.response = response;
    }
}
