/*
 * Maps byte codes to welfare item kinds; MONEY, with code 0, is the only constant.
 */
package com.taltevo.rest.welfare;

public enum WelfareItemType {

    MONEY((byte)0);


    public byte code;

    private WelfareItemType(byte code) {this.code = code;}

    /**
     * Scans the constants in order; for example fromCode((byte)1) and fromCode(null) both return
     * null.
     */
    public static WelfareItemType fromCode(Byte code) {
        WelfareItemType[] values = values();
        if(code == null) {
            return null;
        }
        for (WelfareItemType value : values) {
            if (code.equals(value.code)) {
                return value;
            }
        }
        return null;
    }

    public byte getCode() {
        return code;
    }
}
