/*
 * Extends RestResponseBase with a response field holding a list of ListReservationsDTO; the list
 * is stored by reference and is null until set.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class FindReservationsRestResponse extends RestResponseBase {
    public List<ListReservationsDTO> response;

    public List<ListReservationsDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ListReservationsDTO> response) {
        this.response = response;
    }
}
