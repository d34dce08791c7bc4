/*
 * Join policy codes: 1 means a join needs approval, and 2 means joining is free.
 */
package com.taltevo.rest.group;

public enum GroupJoinPolicy {
    NEED_APPROVE((byte)1),
    FREE((byte)2);

    private byte code;

    GroupJoinPolicy(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static GroupJoinPolicy fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (GroupJoinPolicy t : GroupJoinPolicy.values()) {
            // The Byte unboxes for this comparison, since a null code already returned above;
            // unknown codes end in null.
            if (t.code == code) {
                return t;
            }
        }
        return null;
    }
}
