/*
 * Carries two values set once by the constructor, which stores the given list reference as it is.
 * A receiver therefore sees the sender's list, and any change to it on either side is shared.
 */
package com.taltevo.android.vendor.modual.park.event;

import com.taltevo.rest.parking.ParkingCarVerificationDTO;

import java.util.List;

/**
 * Posted by the park home once the user's verified plates are loaded; isAllowRedirect says
 * whether the plate picker may be opened.
 */
public class CarVerificationEvent {

    public boolean isAllowRedirect;
    public List<ParkingCarVerificationDTO> parkingCarVerificationDTOS;

    public CarVerificationEvent(boolean isAllowRedirect, List<ParkingCarVerificationDTO> parkingCarVerificationDTOS) {
        this.isAllowRedirect = isAllowRedirect;
        this.parkingCarVerificationDTOS = parkingCarVerificationDTOS;
    }
}
