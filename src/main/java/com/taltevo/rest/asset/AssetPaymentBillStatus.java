/*
 * Pairs each payment-status byte with its display label: 0 is pending, 1 is paid and 2 is overdue.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public enum  AssetPaymentBillStatus {
    UNPAID((byte) 0, "待缴"), PAID((byte) 1, "已缴"), DUEPAID((byte) 2, "欠缴");

    public byte code;
    public String name;

    AssetPaymentBillStatus(byte code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Compares primitive bytes, so no null can reach the check. A status outside 0 to 2 returns
     * null.
     */
    public static AssetPaymentBillStatus fromStatus(byte status) {
        for (AssetPaymentBillStatus value : AssetPaymentBillStatus.values()) {
            if (value.getCode().byteValue() == status) {
                return value;
            }
        }

        return null;
    }

    /**
     * Boxes the primitive code into a Byte on each call.
     */
    public Byte getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
