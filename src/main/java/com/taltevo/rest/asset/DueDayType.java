/*
 * Enumerates due-day types by byte code and maps a code back to its constant.
 */
package com.taltevo.rest.asset;

public enum DueDayType {
    // 到期日类型：天数 [1]，月份 [2]，具体日期 [3]
    DAY_TYPE((byte)1),
    MONTH_TYPE((byte)2),
    DATE_TYPE((byte)3),
    ERROR((byte)4);//不该执行到这些逻辑
    public Byte code;

    DueDayType(byte b) {
        code = b;
    }

    /**
     * Linear scan over values() comparing Byte values. Returns null for a null code or any code
     * outside 1..4, so fromCode((byte)5) gives null, while 4 returns ERROR.
     */
    public static DueDayType fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (DueDayType type : values()) {
            if (type.getCode().equals(code)) {
                return type;
            }
        }

        return null;
    }

    public Byte getCode() {
        return code;
    }
}
