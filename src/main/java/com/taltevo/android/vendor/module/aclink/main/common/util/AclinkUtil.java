/*
 * Decides from a scanned Bluetooth device's advertised name whether it is one of the door locks,
 * using one static check.
 */
package com.taltevo.android.vendor.module.aclink.main.common.util;

import com.taltevo.ble.data.BleDevice;

/**
 * Helpers for scanned Bluetooth devices.
 */
public class AclinkUtil {

    /**
     * Whether a scanned device is a door lock: the locks advertise a name holding "aclink" or
     * "zuolin" (the scan view model marks the "aclink" ones apart).
     */
    public static boolean isAclink(BleDevice device) {
        if (device == null || device.getName() == null) {
            return false;
        }
        // Lower-casing first makes the match ignore case, so names such as "ACLINK-01" and
        // "Zuolin" both count.
        String name = device.getName().toLowerCase();
        return name.contains("aclink") || name.contains("zuolin");
    }
}
