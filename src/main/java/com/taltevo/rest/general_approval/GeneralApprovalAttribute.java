/*
 * Holds one attribute, ABNORMAL_PUNCH, whose code equals its constant name; fromCode matches
 * strings exactly with equals.
 */
package com.taltevo.rest.general_approval;

/**
 * Built-in kinds of general approval, by the attribute code the server sends.
 */
public enum GeneralApprovalAttribute {

    ABNORMAL_PUNCH("ABNORMAL_PUNCH");

    public String code;

    private GeneralApprovalAttribute(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns null for a null or unknown code.
     */
    public static GeneralApprovalAttribute fromCode(String code) {
        if (code != null) {
            for (GeneralApprovalAttribute type : GeneralApprovalAttribute.values()) {
                // The match is case-sensitive, so "abnormal_punch" finds nothing and returns null.
                if (type.getCode().equals(code)) {
                    return type;
                }
            }
        }
        return null;
    }
}
