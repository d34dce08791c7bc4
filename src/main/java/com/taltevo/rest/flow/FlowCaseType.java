/*
 * Holds the single DUMB kind; fromCode matches with equalsIgnoreCase, so "dumb" and "DUMB" both
 * give DUMB and any other value gives null.
 */
package com.taltevo.rest.flow;

/**
 * Kind of flow case: DUMB cases carry no real flow (no lanes, no buttons).
 */
public enum FlowCaseType {
    DUMB("DUMB");

    public String code;

    private FlowCaseType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static FlowCaseType fromCode(String code) {
        if (code == null) {
            return null;
        }
        for (FlowCaseType t : values()) {
            if (t.code.equalsIgnoreCase(code)) {
                return t;
            }
        }
        return null;
    }
}
