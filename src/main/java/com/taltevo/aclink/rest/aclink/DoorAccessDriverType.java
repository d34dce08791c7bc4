/*
 * Maps each lock protocol constant to its driver name string; a server value must be compared
 * through getCode.
 */
package com.taltevo.aclink.rest.aclink;

/** Protocol a door's lock speaks; the code is the driver name the server sends. */
public enum DoorAccessDriverType {
    ZUOLIN("zuolin"), ZUOLIN_V2("zuolin_v2");

    private String code;

    DoorAccessDriverType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
