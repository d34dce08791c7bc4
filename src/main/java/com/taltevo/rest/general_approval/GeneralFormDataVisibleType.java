/*
 * Maps three visibility states to lowercase codes and back through fromCode.
 */
package com.taltevo.rest.general_approval;

/**
 * Visibility of a form field: editable, read only or hidden.
 */
public enum GeneralFormDataVisibleType {

    EDITABLE("editable"),
    READONLY("readonly"),
    HIDDEN("hidden");

    public String code;

    private GeneralFormDataVisibleType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns null for a null or unknown code.
     */
    public static GeneralFormDataVisibleType fromCode(String code) {
        if (code != null) {
            for (GeneralFormDataVisibleType type : GeneralFormDataVisibleType.values()) {
                // The codes are lowercase while the constants are uppercase, so
                // fromCode("readonly") gives READONLY but fromCode("READONLY") gives null.
                if (type.getCode().equals(code)) {
                    return type;
                }
            }
        }
        return null;
    }
}
