/*
 * Maps topic statuses to the byte codes 0, 1 and 2, and fromCode scans values() for the reverse
 * lookup, giving null for a null or unmatched code.
 */
package com.taltevo.rest.forum;

import com.taltevo.util.StringHelper;

public enum PostStatus {

    INACTIVE((byte) 0), WAITING_FOR_CONFIRMATION((byte) 1), ACTIVE((byte) 2);

    public Byte code;

    PostStatus(Byte code) {
        this.code = code;
    }

    public static PostStatus fromCode(Byte code) {
        if (null != code) {
            for (PostStatus item : values()) {
                // Compares unboxed bytes rather than Byte objects, so a freshly boxed 2 still
                // finds ACTIVE.
                if (code.byteValue() == item.code.byteValue()) {
                    return item;
                }
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
