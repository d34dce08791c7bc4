/*
 * Two recharge kinds, each tied to a one-byte code (1 and 2) and display text; fromCode turns a
 * stored code back into a constant.
 */
package com.taltevo.rest.parking;

/**
 * Kind of a recharge, with the text shown for it.
 */
public enum ParkingRechargeType {

    MONTHLY((byte)1, "月卡充值"),
    TEMPORARY((byte)2, "临时车缴费");

    public Byte code;
    public String description;

    ParkingRechargeType(Byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public Byte getCode() {
        return code;
    }

    public String getDescribe() {
        return description;
    }

    /**
     * Null or an unknown code gives null.
     */
    public static ParkingRechargeType fromCode(Byte code) {
        // Code 0 matches no constant here and falls through to the null return, as does any value
        // above 2.
        for (ParkingRechargeType t : ParkingRechargeType.values()) {
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }
}
