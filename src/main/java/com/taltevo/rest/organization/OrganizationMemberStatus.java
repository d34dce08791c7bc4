/*
 * Maps each membership state to a one-byte code and back. fromCode scans values() in declaration
 * order and compares with Byte.equals, so codes match by value, not by object identity.
 */
package com.taltevo.rest.organization;

/**
 * Status of the user's membership in an organization.
 */
public enum OrganizationMemberStatus {

    INACTIVE((byte)1),
    ACTIVE((byte)2),
    WAITING_FOR_ACCEPTANCE((byte)4),
    WAITING_FOR_APPROVAL((byte)5);

    public Byte code;

    OrganizationMemberStatus(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Null or an unknown code gives null.
     */
    public static OrganizationMemberStatus fromCode(Byte code) {
        // Example: fromCode((byte)4) returns WAITING_FOR_ACCEPTANCE, while fromCode((byte)3)
        // matches no constant, because the codes skip 3, and falls through to null.
        for (OrganizationMemberStatus t : OrganizationMemberStatus.values()) {
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }
}
