/*
 * Maps the three order kinds to Byte codes 1 to 3, and fromCode turns a code back into its
 * constant by scanning values().
 */
package com.taltevo.rest.warehouse;

/**
 * 操作类型
 * （1.常规入库；2.领用出库；3.采购入库）
 */
public enum OrderServiceType {
    NORMAL_ENTRY((byte)1), REQUEST_OUTSTOCK((byte)2), PURCHASE_ENTRY((byte)3);

    public Byte code;

    private OrderServiceType(Byte code) {
        this.code = code;
    }

    /**
     * Compares with byteValue rather than object identity, so any boxed Byte matches. A null code,
     * or a value such as 4, gives null.
     */
    public static OrderServiceType fromCode(Byte code) {
        if (null == code) {
            return null;
        }
        for(OrderServiceType type : OrderServiceType.values()) {
            if (type.getCode().byteValue() == code.byteValue()) {
                return type;
            }
        }
        return null;
    }

    public Byte getCode() {
        return code;
    }
}
