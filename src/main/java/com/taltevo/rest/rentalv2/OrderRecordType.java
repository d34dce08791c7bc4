/*
 * Byte-coded kinds of order record, which fromCode maps back from their stored codes.
 */
package com.taltevo.rest.rentalv2;

public enum OrderRecordType {
	
	RENEW((byte)1),
	OWNINGFEE((byte)2),

	/**
	 * 正常租赁订单
	 */
	NORMAL((byte)1),

	/**
	 * 已退款订单
	 */
	REFUND((byte)3);


	public byte code;

    private OrderRecordType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Walks the constants in declaration order and returns the first one whose code matches, or
     * null when none does.
     */
    public static OrderRecordType fromCode(byte code) {
        for(OrderRecordType v : values()) {
            if(v.code == code)
                return v;
        }
        return null;
    }
}
