package com.taltevo.rest.parking.clearance;

/**
 * Constants of vehicle clearance (letting a car out of a parking lot).
 */
public interface ParkingClearanceConst {

    /**
     * Module id of vehicle clearance, the module its flow cases belong to.
     */
    long MODULE_ID = 40850L;
}
