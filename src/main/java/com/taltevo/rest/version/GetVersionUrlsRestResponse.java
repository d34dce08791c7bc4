/*
 * Wraps the version-URL answer in the shared RestResponseBase envelope; the response field is null
 * until assigned.
 */
package com.taltevo.rest.version;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope carrying a GetVersionUrlsResponse.
 */
public class GetVersionUrlsRestResponse extends RestResponseBase {

    public GetVersionUrlsResponse response;

    public GetVersionUrlsResponse getResponse() {
        return response;
    }
}
