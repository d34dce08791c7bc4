package com.taltevo.rest.parking;

/**
 * Workflow constants of the parking module.
 */
public class ParkingFlowConstant {

    /**
     * Module id under which parking card workflows run.
     */
    public static final Long PARKING_RECHARGE_MODULE = 40800L;
}
