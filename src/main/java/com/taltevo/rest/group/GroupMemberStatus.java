/*
 * Enumerates member states with codes 1 to 5 and turns a wire byte back into a state.
 */
package com.taltevo.rest.group;

/**
 * Group member status values, each tied to the code used on the wire.
 */
public enum GroupMemberStatus {

    INACTIVE((byte)1),
    ACTIVE((byte)2),
    REJECT((byte)3),
    WAITING_FOR_ACCEPTANCE((byte)4),
    WAITING_FOR_APPROVAL((byte)5);

    /**
     * Public, so it is read directly as well as through getCode.
     */
    public byte code;

    private GroupMemberStatus(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns null for a null or unknown code.
     */
    public static GroupMemberStatus fromCode(Byte code) {
        if (code != null) {
            for (GroupMemberStatus type : GroupMemberStatus.values()) {
                // byteValue compares as primitives; for example a Byte of 3 matches REJECT on the
                // third pass.
                if (type.getCode() == code.byteValue()) {
                    return type;
                }
            }
        }
        return null;
    }
}
