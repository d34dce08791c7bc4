/*
 * Pairs byte codes 1 and 2 with family and organization discussion groups; fromCode maps a stored
 * code back.
 */
package com.taltevo.rest.group.discussion_group;

public enum DiscussionGroupType {
    FAMILY_DISCUSSION_GROUP((byte)1),
    ORGANIZATION_DISCUSSION_GROUP((byte)2);

    private byte code;

    DiscussionGroupType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Returns null for a null code and for any unmatched code, such as 0.
     */
    public static DiscussionGroupType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (DiscussionGroupType t : DiscussionGroupType.values()) {
            if (t.code == code) {
                return t;
            }
        }
        return null;
    }
}
