/*
 * Enumerates two list targets, APPROVAL and PUNCH, each carrying a lowercase string code.
 */
package com.taltevo.rest.approval;

public enum ListTargetType {
    APPROVAL("approval"), PUNCH("punch");

    public String code;

    private ListTargetType(String code) {
        this.code = code;
    }

    /**
     * Scans values() and compares codes case-sensitively: fromCode("punch") returns PUNCH, while
     * "PUNCH", null or an unknown code returns null.
     */
    public ListTargetType fromCode(String code) {
        if (code != null) {
            for (ListTargetType type: ListTargetType.values()) {
                if (type.getCode().equals(code)) {
                    return type;
                }
            }
        }

        return null;
    }

    public String getCode() {
        return code;
    }
}
