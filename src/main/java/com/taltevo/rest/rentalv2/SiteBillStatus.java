/*
 * Byte codes 1 to 10 for bill states, each with the Chinese label that getDescribe returns. There
 * is no code 0, so fromCode of 0 returns null, as it does for null or any code above 10.
 */
package com.taltevo.rest.rentalv2;

/**
 * State of a booking bill, with the text shown for it.
 */
public enum SiteBillStatus {
    PAYINGFINAL((byte) 1, "待支付"),
    SUCCESS((byte) 2, "待使用"),
    IN_USING((byte) 3, "使用中"),
    COMPLETE((byte) 4, "已完成"),
    FAIL((byte) 5, "已取消"),
    FAIL_PAID((byte) 6, "已取消(已支付)"),
    REFUNDING((byte) 7, "退款中"),
    REFUNDED((byte) 8, "已退款"),
    APPROVING((byte) 9, "待审批"),
    OWING_FEE((byte) 10, "欠费");

    private byte code;
    private String describe;

    SiteBillStatus(byte code, String describe) {
        this.code = code;
        this.describe = describe;
    }

    public byte getCode() {
        return code;
    }

    public String getDescribe() {
        return describe;
    }

    public static SiteBillStatus fromCode(Byte code) {
        if (code == null) {
            return null;
        }
        for (SiteBillStatus status : values()) {
            // The Byte unboxes, so a Byte of 7 matches REFUNDING.
            if (status.code == code) {
                return status;
            }
        }
        return null;
    }
}
