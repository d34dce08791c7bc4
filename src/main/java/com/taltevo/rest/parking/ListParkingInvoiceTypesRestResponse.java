/*
 * Carries a list of ParkingInvoiceTypeDTO directly as the RestResponseBase payload. The list is
 * held by reference and is null until it is assigned.
 */
package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListParkingInvoiceTypesRestResponse extends RestResponseBase {
    
    public List<ParkingInvoiceTypeDTO> response;

    public List<ParkingInvoiceTypeDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ParkingInvoiceTypeDTO> response) {
        this.response = response;
    }

    public ListParkingInvoiceTypesRestResponse() {
        
    }
    
}
