/*
 * Carries one NamespaceInfoDTO as a RestResponseBase payload; getResponse returns null until
 * setResponse or the public field assigns it.
 */
package com.taltevo.rest.namespace.admin;

import com.taltevo.rest.RestResponseBase;

public class NamespaceUpdateNamespaceRestResponse extends RestResponseBase {
    public NamespaceInfoDTO response;

    public NamespaceInfoDTO getResponse() {
        return response;
    }

    public void setResponse(NamespaceInfoDTO response) {
        this.response = response;
    }
}
