/*
 * Carries a list of ParkingCardRequestTypeDTO directly as the RestResponseBase payload, with no
 * paging wrapper. A null payload and an empty list are distinct values here.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListParkingCardRequestTypesRestResponse extends RestResponseBase {
    
    public List<ParkingCardRequestTypeDTO> response;

    public List<ParkingCardRequestTypeDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ParkingCardRequestTypeDTO> response) {
        this.response = response;
    }

    public ListParkingCardRequestTypesRestResponse() {
        
    }
    
}
