/*
 * Maps each recharge order state to a one-byte code and display text; fromCode reverses the
 * mapping by scanning the constants.
 */
package com.taltevo.rest.parking;

/**
 * Status of a recharge order, with the text shown for it.
 */
public enum ParkingRechargeOrderStatus {

    UNPAID((byte)0, "未支付"),
    PAID((byte)1, "已支付"),
    RECHARGED((byte)2, "充值成功"),
    FAILED((byte)3, "充值失败"),
    REFUNDING((byte)4, "退款中"),
    REFUNDED((byte)5, "已退款");

    public Byte code;
    public String description;

    ParkingRechargeOrderStatus(Byte code, String description) {
        this.code = code;
        this.description = description;
    }

    public Byte getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Null or an unknown code gives null.
     */
    public static ParkingRechargeOrderStatus fromCode(Byte code) {
        // Linear scan over the six constants. t.code is never null here, so calling equals on it
        // cannot throw. Codes 0 to 5 are distinct, so at most one constant matches.
        for (ParkingRechargeOrderStatus t : ParkingRechargeOrderStatus.values()) {
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }
}
