/*
 * Lists three filter kinds whose string codes match their constant names, and resolves a code
 * string back to its constant.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum GeneralFormFieldFilterType {
    EQUAL("EQUAL"),
    LIKE("LIKE"),
    RANGE("RANGE");

    public String code;

    private GeneralFormFieldFilterType(String code) {
        this.code = code;
    }

    /**
     * Scans values() in declaration order with the case-sensitive, null-safe StringUtils.equals; a
     * null or unmatched code such as "like" returns null rather than throwing.
     */
    public static GeneralFormFieldFilterType fromCode(String code) {
        GeneralFormFieldFilterType[] types = values();
        for (GeneralFormFieldFilterType t: types) {
            if(StringUtils.equals(t.getCode(), code)) {
                return t;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
