/*
 * Holds the outcome of an authority check as a status byte plus a message, with text output
 * through StringHelper.
 */
package com.taltevo.rest.parking.clearance;

import com.taltevo.util.StringHelper;

public class CheckAuthorityResponse {
    public String message;

    /**
     * CheckAuthorityStatus.fromCode maps 1 to SUCCESS and 0 to FAILURE.
     */
    public Byte status;

    /**
     * The empty constructor leaves both fields null, to be filled later through the setters.
     */
    public CheckAuthorityResponse() {

    }

    public String getMessage() {
        return message;
    }

    public Byte getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * The arguments come in the order status then message, which differs from the field order.
     */
    public CheckAuthorityResponse(Byte status, String message) {
        this.message = message;
        this.status = status;
    }
}
