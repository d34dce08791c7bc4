/*
 * Wraps a list of ApartmentFloorDTO items, the floors of an apartment, as the response payload.
 * The list stays null until setResponse is called or the public field is assigned.
 */
package com.taltevo.rest.openapi;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.ApartmentFloorDTO;

import java.util.List;

/**
 * <ul>
 * <li>response: 门牌的楼层</li>
 * </ul>
 */
public class ListApartmentFloorRestResponse extends RestResponseBase {
    public List<ApartmentFloorDTO> response;

    public ListApartmentFloorRestResponse() {
        super();
    }

    public List<ApartmentFloorDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ApartmentFloorDTO> response) {
        this.response = response;
    }
}
