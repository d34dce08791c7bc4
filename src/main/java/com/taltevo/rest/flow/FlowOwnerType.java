/*
 * Two owner codes that equal their constant names; there is no fromCode, but valueOf works because
 * each code matches its name.
 */
package com.taltevo.rest.flow;

/**
 * Flow owner type values, each tied to the code used on the wire.
 */
public enum FlowOwnerType {

    PARKING("PARKING"),
    GENERAL_APPROVAL("GENERAL_APPROVAL");

    public String code;

    private FlowOwnerType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
