/*
 * Adds a NamespaceDetailDTO payload to RestResponseBase. Its communityType string can be turned
 * into an enum with NamespaceCommunityType.fromCode.
 */
package com.taltevo.rest.namespace;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope carrying a NamespaceDetailDTO.
 */
public class GetNamespaceDetailRestResponse extends RestResponseBase {

    public NamespaceDetailDTO response;

    public NamespaceDetailDTO getResponse() {
        return response;
    }

    public void setResponse(NamespaceDetailDTO response) {
        this.response = response;
    }
}
