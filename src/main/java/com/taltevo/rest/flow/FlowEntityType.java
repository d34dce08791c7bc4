/*
 * Two entity kinds that a fired button can name; FlowFireButtonCommand.flowEntityType holds the
 * code, and fromCode resolves it ignoring case, so "flow_user" gives FLOW_USER and an unknown code
 * gives null.
 */
package com.taltevo.rest.flow;

/**
 * Kind of entity a flow command refers to, by the code used on the wire.
 */
public enum FlowEntityType {
    FLOW_SELECTION("FLOW_SELECTION"),
    FLOW_USER("FLOW_USER");

    public String code;

    private FlowEntityType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static FlowEntityType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (FlowEntityType t : values()) {
            if (t.code.equalsIgnoreCase(code)) {
                return t;
            }
        }
        return null;
    }
}
