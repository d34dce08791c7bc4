/*
 * Holds a list of NamespaceInfoDTO entries as a RestResponseBase payload; the public field and the
 * accessors read and write the same reference.
 */
package com.taltevo.rest.namespace.admin;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class NamespaceListNamespaceRestResponse extends RestResponseBase {
    public List<NamespaceInfoDTO> response;

    public List<NamespaceInfoDTO> getResponse() {
        return response;
    }

    public void setResponse(List<NamespaceInfoDTO> response) {
        this.response = response;
    }
}
