/*
 * Wraps a DeleteCarVerificationCommand with its API path and no response class, and also holds the
 * verification record that the deletion concerns.
 */
package com.taltevo.android.vendor.modual.park.rest;

import android.content.Context;

import com.taltevo.rest.parking.ParkingCarVerificationDTO;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.parking.DeleteCarVerificationCommand;

/**
 * Deletes a plate verification record; carries the record for the callback at "/techpark/park/deleteCarVerification".
 */
public class DeleteCarVerificationRequest extends RestRequestBase {

    public DeleteCarVerificationRequest(Context context, DeleteCarVerificationCommand cmd) {
        super(context, cmd);
        setApi("/techpark/park/deleteCarVerification");
    }

    /**
     * This field is not part of the command passed to super; it stays on the request object so the
     * completion handler can read, through the getter, which record was removed. It is null until
     * the setter is called.
     */
    public ParkingCarVerificationDTO parkingCarVerificationDTO;

    public ParkingCarVerificationDTO getParkingCarVerificationDTO() {
        return parkingCarVerificationDTO;
    }

    public void setParkingCarVerificationDTO(ParkingCarVerificationDTO parkingCarVerificationDTO) {
        this.parkingCarVerificationDTO = parkingCarVerificationDTO;
    }
}
