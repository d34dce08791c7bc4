/*
 * Gives withdrawal order states byte codes 0 to 3 and converts stored codes back to constants.
 */
package com.taltevo.rest.order;

public enum PaymentWithdrawOrderStatus {
    INACTIVE((byte) 0x00),
    WAITING_FOR_CONFIRM((byte) 0x01),
    SUCCESS((byte) 0x02),
    FAILED((byte) 0x03);


    public byte code;

    private PaymentWithdrawOrderStatus(byte code) {
        this.code = code;
    }

    /**
     * The Byte is unboxed to compare; null or unmatched input such as 4 returns null.
     */
    public static PaymentWithdrawOrderStatus fromCode(Byte code) {
        if(code != null) {
            for(PaymentWithdrawOrderStatus status : PaymentWithdrawOrderStatus.values()) {
                if(status.getCode() == code) {
                    return status;
                }
            }
        }

        return null;
    }

    public byte getCode() {
        return code;
    }
}
