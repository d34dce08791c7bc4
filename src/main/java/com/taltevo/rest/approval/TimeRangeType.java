/*
 * Lists four range kinds with byte codes 1 to 4: whole day, morning half day, afternoon half day
 * and an explicit time.
 */
package com.taltevo.rest.approval;

public enum TimeRangeType {
    ALL_DAY((byte)1), MORNING_HALF_DAY((byte)2), AFTERNOON_HALF_DAY((byte)3), TIME((byte)4);

    public byte code;

    private TimeRangeType(byte code) {
        this.code = code;
    }

    /**
     * Unboxes the argument and compares values, so fromCode((byte)3) returns AFTERNOON_HALF_DAY,
     * while null or a code such as 5 returns null.
     */
    public TimeRangeType fromCode(Byte code) {
        if (code != null) {
            for (TimeRangeType type: TimeRangeType.values()) {
                if (code.byteValue() == type.getCode()) {
                    return type;
                }
            }
        }

        return null;
    }

    public byte getCode() {
        return code;
    }
}
