/*
 * Response envelope carrying a list of ParkingCardCategoryDTO. It relies on the implicit default
 * constructor, and the list is null until set.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListParkingCardCategoriesRestResponse extends RestResponseBase {
    public List<ParkingCardCategoryDTO> response;

    public List<ParkingCardCategoryDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ParkingCardCategoryDTO> response) {
        this.response = response;
    }
    
}
