/*
 * Maps string codes to owner types; fromCode scans values() for an exact, case-sensitive match.
 */
package com.taltevo.rest.talent;

public enum TalentOwnerType {
    COMMUNITY("community");

    public String code;

    private TalentOwnerType(String code) {
        this.code = code;
    }

public static TalentOwnerType fromCode(String code) {
    // Null, empty and unknown codes all yield null, so "Community" returns null while "community"
    // returns COMMUNITY.
    if (code == null || code.isEmpty()) {
        return null;
    }

    for (TalentOwnerType v : values()) {
        if (v.getCode().equals(code)) {
            return v;
        }
    }

    return null;
}

public String getCode() {
    return code;
}
}
