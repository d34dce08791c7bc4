/*
 * Lists the sources a form field value can come from, each code identical to its constant name,
 * with fromCode giving the reverse lookup.
 */
package com.taltevo.rest.general_approval;

/**
 * Where a form field value comes from; the code is the field name in the form data JSON.
 */
public enum GeneralFormDataSourceType {

    SOURCE_ID("SOURCE_ID"),
    CUSTOM_DATA("CUSTOM_DATA"),
    LEASE_PROJECT_NAME("LEASE_PROJECT_NAME"),
    LEASE_PROMOTION_BUILDING("LEASE_PROMOTION_BUILDING"),
    LEASE_PROMOTION_APARTMENT("LEASE_PROMOTION_APARTMENT");

    public String code;

    private GeneralFormDataSourceType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns null for a null or unknown code.
     */
    public static GeneralFormDataSourceType fromCode(String code) {
        if (code != null) {
            for (GeneralFormDataSourceType type : GeneralFormDataSourceType.values()) {
                // Matching with equals is exact and case-sensitive: fromCode("SOURCE_ID") gives
                // SOURCE_ID, and fromCode("source_id") gives null.
                if (type.getCode().equals(code)) {
                    return type;
                }
            }
        }
        return null;
    }
}
