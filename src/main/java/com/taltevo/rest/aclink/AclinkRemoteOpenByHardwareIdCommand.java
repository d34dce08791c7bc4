/*
 * Holds a single public hardwareId string with accessors and, unlike the neighboring classes, no
 * toString override.
 */
package com.taltevo.rest.aclink;

/**
 * Command of /aclink/remoteOpenByHardwareId: the hardware id of the door to open.
 */
public class AclinkRemoteOpenByHardwareIdCommand {

    public String hardwareId;

    public String getHardwareId() {
        return hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }
}
