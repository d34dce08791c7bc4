/*
 * Enumerates the states of a notification record with the byte codes 0, 1 and 2.
 */
package com.taltevo.rest.pmNotify;

/**
 * <ul>
 * 配置状态
 * <li>INVAILD: 无效</li>
 * <li>WAITING_FOR_SEND_OUT: 等待发送</li>
 * <li>ALREADY_SENDED: 已发送</li>
 * </ul>
 */

public enum  PmNotifyRecordStatus {
	INVAILD((byte)0x00), WAITING_FOR_SEND_OUT((byte)0x01), ALREADY_SENDED((byte)0x02);
	
	public byte code;
    private PmNotifyRecordStatus(byte code) {
        this.code = code;
    }
    public byte getCode() {
        return this.code;
    }
    /**
     * Scans values() in declaration order; fromCode((byte)2) returns ALREADY_SENDED, and null or
     * any code outside 0 to 2 returns null.
     */
    public static PmNotifyRecordStatus fromCode(Byte code) {
        if(code != null) {
            for(PmNotifyRecordStatus value : PmNotifyRecordStatus.values()) {
                if(value.code == code.byteValue()) {
                    return value;
                }
            }
        }
        return null;
    }
}
