/*
 * Two locations whose wire codes equal their constant names; fromCode compares codes exactly, so
 * the casing must match.
 */
package com.taltevo.rest.flow;

/**
 * Flow case location type values, each tied to the code used on the wire.
 */
public enum FlowCaseLocationType {

    PERSONAL_CENTER("PERSONAL_CENTER"),
    TASK_MANAGEMENT("TASK_MANAGEMENT");

    public String code;

    private FlowCaseLocationType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns null for a null or unknown code.
     */
    public static FlowCaseLocationType fromCode(String code) {
        // For example "TASK_MANAGEMENT" returns TASK_MANAGEMENT, while "task_management" returns
        // null because equals is case-sensitive.
        if (code != null) {
            for (FlowCaseLocationType type : FlowCaseLocationType.values()) {
                if (type.getCode().equals(code)) {
                    return type;
                }
            }
        }
        return null;
    }
}
