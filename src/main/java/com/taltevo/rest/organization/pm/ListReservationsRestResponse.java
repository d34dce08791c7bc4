/*
 * Puts a list of ListReservationsDTO entries straight into the RestResponseBase envelope as the
 * response field, with no paging data beside it.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.rest.RestResponseBase;

import java.util.List;

public class ListReservationsRestResponse extends RestResponseBase {

    public List<ListReservationsDTO> response;

    public List<ListReservationsDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ListReservationsDTO> response) {
        this.response = response;
    }
}
