/*
 * Holds one public plate string set by the constructor; it may be null.
 */
package com.taltevo.android.vendor.modual.park.event;

/**
 * Posted when a tab of the park home used another plate number, so the others show it too.
 */
public class ChangePlateNumberEvent {

    public String plateNumber;

    public ChangePlateNumberEvent(String plateNumber) {
        this.plateNumber = plateNumber;
    }
}
