/*
 * Holds one flag set by the constructor; receivers read isBindVehicle directly.
 */
package com.taltevo.android.vendor.modual.park.event;

/**
 * Posted when the user's vehicles changed; isBindVehicle says whether any vehicle is left.
 */
public class RefreshVehicleEvent {

    public boolean isBindVehicle;

    public RefreshVehicleEvent(boolean isBindVehicle) {
        this.isBindVehicle = isBindVehicle;
    }
}
