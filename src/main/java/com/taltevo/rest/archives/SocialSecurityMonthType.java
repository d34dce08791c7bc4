/*
 * Maps between byte codes and two month choices, this month and next month.
 */
package com.taltevo.rest.archives;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 *     <li>THIS_MONTH:当月</li>
 *     <li>NEXT_MONTH:次月</li>
 * </ul>
 */
public enum SocialSecurityMonthType {
    THIS_MONTH((byte)0), NEXT_MONTH((byte)1);

    public Byte code;

    private SocialSecurityMonthType(Byte code) {
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }
    /**
     * Compares byte values rather than Byte references. A null code, or any code without a
     * constant, returns null: for example, 1 gives NEXT_MONTH and 2 gives null.
     */
    public static SocialSecurityMonthType fromCode(Byte code) {
        if (code != null) {
            for (SocialSecurityMonthType val : SocialSecurityMonthType.values()) {
                if (code.byteValue() == val.getCode().byteValue())
                    return val;
            }
        }
        return null;
    }


    @Override
    public String toString() {
        // Renders the constant through StringHelper.toJsonString instead of the default name.
        return StringHelper.toJsonString(this);
    }
}
