/*
 * Holds the single form source kind, GENERAL_APPROVE, with a matching code; unlike the sibling
 * enums it has no fromCode lookup.
 */
package com.taltevo.rest.general_approval;

/**
 * General form source type values, each tied to the code used on the wire.
 */
public enum GeneralFormSourceType {

    GENERAL_APPROVE("GENERAL_APPROVE");

    public String code;

    private GeneralFormSourceType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
