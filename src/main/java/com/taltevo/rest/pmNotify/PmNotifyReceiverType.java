/*
 * Enumerates four receiver kinds with the byte codes 0 through 3, and decodes a code back to its
 * constant.
 */
package com.taltevo.rest.pmNotify;

/**
 * <ul>
 * 接收人类型
 * <li>EXECUTOR：处理人</li>
 * <li>REVIEWER: 核验人</li>
 * <li>ORGANIZATION: 机构</li>
 * </ul>
 */

public enum PmNotifyReceiverType {
	EXECUTOR((byte)0x00), REVIEWER((byte)0x01), ORGANIZATION((byte)0x02), ORGANIZATION_MEMBER((byte)0x03);
	
	public byte code;
    private PmNotifyReceiverType(byte code) {
        this.code = code;
    }
    public byte getCode() {
        return this.code;
    }
    /**
     * Returns the constant whose code equals the argument; fromCode((byte)3) gives
     * ORGANIZATION_MEMBER, while null or 4 gives null.
     */
    public static PmNotifyReceiverType fromCode(Byte code) {
        if(code != null) {
            for(PmNotifyReceiverType value : PmNotifyReceiverType.values()) {
                if(value.code == code.byteValue()) {
                    return value;
                }
            }
        }
        return null;
    }
}
