/*
 * Lists the organization types with their text codes; PM is the only constant.
 */
package com.taltevo.rest.organization;

/**
 * Organization types, sent as their code text.
 */
public enum OrganizationType {
    PM("PM");

    public String code;

    OrganizationType(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Null or unknown codes yield null.
     */
    public static OrganizationType fromCode(String code) {
        // Because equalsIgnoreCase is used, "pm" or "Pm" also resolves to PM. A null argument
        // makes every comparison false, so the loop ends and null is returned.
        for (OrganizationType type : OrganizationType.values()) {
            if (type.code.equalsIgnoreCase(code)) {
                return type;
            }
        }
        return null;
    }
}
