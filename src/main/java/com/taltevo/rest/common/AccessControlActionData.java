/*
 * A read-only holder. hardwareId has a getter but no setter, so it is filled by assigning the
 * field.
 */
package com.taltevo.rest.common;

/**
 * Action payload for opening a door remotely: the hardware id of the access control device.
 */
public class AccessControlActionData {

    public String hardwareId;

    public String getHardwareId() {
        return hardwareId;
    }
}
