/*
 * Envelope for a user's bill list. It extends RestResponseBase and carries a
 * FindRentalBillsCommandResponse in the public response field, which the accessors plainly read
 * and write.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;

/**
 * Envelope whose response is FindRentalBillsCommandResponse; null until set.
 */
public class FindUserRentalBillsRestResponse extends RestResponseBase {
    public FindRentalBillsCommandResponse response;

    public FindRentalBillsCommandResponse getResponse() {
        return response;
    }

    public void setResponse(FindRentalBillsCommandResponse response) {
        this.response = response;
    }
}
