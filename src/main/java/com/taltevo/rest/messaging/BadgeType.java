/*
 * Maps the integer badge codes 0 and 1 to constants and back. fromCode scans values() and returns
 * the first match, or null.
 */
package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

/**
 * How a module shows its unread count: the number, or only a dot.
 */
public enum BadgeType {

    NUMBER_TYPE(0), SPOT_TYPE(1);

    public Integer code;

    BadgeType(Integer code) {
        this.code = code;
    }

    /**
     * A null code skips the loop. Codes are compared as int values, not as Integer references. For
     * example, fromCode(1) gives SPOT_TYPE, while fromCode(2) and fromCode(null) both give null.
     */
    public static BadgeType fromCode(Integer code) {
        if (null != code) {
            for (BadgeType item : values()) {
                if (code.intValue() == item.code.intValue()) {
                    return item;
                }
            }
        }
        return null;
    }

    public Integer getCode() {
        return code;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
