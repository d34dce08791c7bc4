/*
 * Gives each container layout a Byte code from 1 to 6; fromCode maps a code back to its constant.
 */
package com.taltevo.rest.launchpadbase;

import com.taltevo.util.StringHelper;

/**
 * Layout a container tab renders.
 */
public enum LayoutType {

    COMMUNITY((byte) 1), WORKPLATFORM((byte) 2), NAV_LUCENCY((byte) 3), NAV_STATIC((byte) 4), NAV_OPAQUE((byte) 5), TAB((byte) 6);

    public Byte code;

    LayoutType(Byte code) {
        this.code = code;
    }

    public static LayoutType fromCode(Byte code) {
        if (null != code) {
            for (LayoutType item : values()) {
                // Compares byte values rather than Byte references, so separately boxed equal
                // codes match; null and codes outside 1 to 6 return null.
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
