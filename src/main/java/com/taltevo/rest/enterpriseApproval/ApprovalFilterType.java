/*
 * Enumerates two approval filter kinds, each holding a string code equal to its constant name, and
 * maps incoming codes back to constants.
 */
package com.taltevo.rest.enterpriseApproval;

/**
 * <p>
 *      企业审批标记
 * </p>
 */
public enum ApprovalFilterType {

    APPROVAL("APPROVAL"),       // 审批
    GROUP("GROUP"),             // 批量


    ;

    public String code;

    ApprovalFilterType(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Scans values() and compares codes case-sensitively. It returns null both for a null code and
     * for an unmatched one such as "approval", so callers must check for null.
     */
    public static ApprovalFilterType fromCode(String code) {
        if (null != code) {
            for (ApprovalFilterType value : ApprovalFilterType.values()) {
                if (code.equals(value.getCode())) {
                    return value;
                }
            }
        }
        return null;
    }
}
