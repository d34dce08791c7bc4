/*
 * Four user roles whose codes equal their names; no fromCode is defined, so a code is mapped back
 * to a constant with valueOf.
 */
package com.taltevo.rest.flow;

/**
 * Flow user type values, each tied to the code used on the wire.
 */
public enum FlowUserType {

    PROCESSOR("PROCESSOR"),
    APPLIER("APPLIER"),
    SUPERVISOR("SUPERVISOR"),
    NO_USER("NO_USER");

    public String code;

    private FlowUserType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
