/*
 * Wraps a list of apartments as the response payload of a RestResponseBase subclass.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

/**
 * <ul>
 *     <li>response: 门牌列表</li>
 * </ul>
 */
public class ListApartmentsByKeywordRestResponse extends RestResponseBase {
    /**
     * The fully qualified name is needed because an unqualified ApartmentDTO in this package
     * resolves to the same-package type, not the one in com.taltevo.rest.address.
     */
    public List<com.taltevo.rest.address.ApartmentDTO> response;

    public ListApartmentsByKeywordRestResponse() {
        super();
    }

    public List<com.taltevo.rest.address.ApartmentDTO> getResponse() {
        return response;
    }

    public void setResponse(List<com.taltevo.rest.address.ApartmentDTO> response) {
        this.response = response;
    }
}
