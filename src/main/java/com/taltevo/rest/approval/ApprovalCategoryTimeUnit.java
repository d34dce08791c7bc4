/*
 * Ties DAY and HOUR to the lowercase string codes "day" and "hour". No lookup from a code back to
 * a constant is defined here.
 */
package com.taltevo.rest.approval;

/**
 * Time unit of a leave category: 天 or 小时.
 */
public enum ApprovalCategoryTimeUnit {
    DAY("day"),
    HOUR("hour");

    public String code;

    ApprovalCategoryTimeUnit(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
