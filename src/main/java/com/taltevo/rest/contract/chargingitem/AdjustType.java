/*
 * Ties two adjustment kinds to byte codes and description strings, and maps a Byte back to its
 * constant.
 */
package com.taltevo.rest.contract.chargingitem;

/**
 * When a contract charge is adjusted: over set time periods, or every interval period.
 */
public enum AdjustType {
    TIME_PERIODS_ADJUST((byte) 1, "按时间段调整"),
    INTERVAL_PERIOD_ADJUST((byte) 2, "按周期调整");

    public byte code;
    public String description;

    private AdjustType(byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public byte getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Scans values() and compares the unboxed Byte with each code. For example, 1 gives
     * TIME_PERIODS_ADJUST and 2 gives INTERVAL_PERIOD_ADJUST, while null or any other value, such
     * as 3, gives null.
     */
    public static AdjustType fromStatus(Byte code) {
        if (code == null) {
            return null;
        }
        for (AdjustType t : values()) {
            if (t.code == code) {
                return t;
            }
        }
        return null;
    }
}
