/*
 * Wraps a boxed Byte status, so a null status can be posted and must be checked before unboxing.
 */
package com.taltevo.android.vendor.modual.park.event;

/**
 * Posted when a plate verification changed status (a ParkingCarVerificationStatus code).
 */
public class AttestationStatusEvent {

    public Byte status;

    public AttestationStatusEvent(Byte status) {
        this.status = status;
    }
}
