/*
 * Response envelope whose payload is a list of SearchSuppliersDTO entries; the setter keeps the
 * very list it is given.
 */
package com.taltevo.rest.supplier;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class SearchSuppliersRestResponse extends RestResponseBase {
    public List<SearchSuppliersDTO> response;

    public List<SearchSuppliersDTO> getResponse() {
        return response;
    }

    public void setResponse(List<SearchSuppliersDTO> response) {
        this.response = response;
    }
}
