/*
 * Single constant NO_MODULE with the code "any-module"; fromCode needs that exact string and
 * returns null for anything else.
 */
package com.taltevo.rest.flow;

/**
 * Module a flow belongs to; NO_MODULE is a flow not tied to a business module.
 */
public enum FlowModuleType {

    NO_MODULE("any-module");

    public String code;

    private FlowModuleType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns null for a null or unknown code.
     */
    public static FlowModuleType fromCode(String code) {
        // The comparison is case-sensitive, so "ANY-MODULE" gives null.
        if (code != null) {
            for (FlowModuleType type : FlowModuleType.values()) {
                if (type.getCode().equals(code)) {
                    return type;
                }
            }
        }
        return null;
    }
}
