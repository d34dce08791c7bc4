/*
 * Maps the form flag strings sent over the wire to enum constants. Today there is only one
 * constant.
 */
package com.taltevo.rest.enterpriseApproval;

/**
 * General approval form flag type values, each tied to the code used on the wire.
 */
public enum GeneralApprovalFormFlagType {

    TWO_POINT_ZERO("TWO_POINT_ZERO");

    /**
     * The wire code is held apart from name(), so the two could differ. fromCode compares against
     * this field.
     */
    public String code;

    private GeneralApprovalFormFlagType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns null for a null or unknown code.
     */
    public static GeneralApprovalFormFlagType fromCode(String code) {
        if (code != null) {
            for (GeneralApprovalFormFlagType type : GeneralApprovalFormFlagType.values()) {
                // This is an exact, case-sensitive match. For example, "TWO_POINT_ZERO" returns
                // the constant, while "two_point_zero" falls through to null.
                if (type.getCode().equals(code)) {
                    return type;
                }
            }
        }
        return null;
    }
}
