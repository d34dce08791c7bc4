/*
 * Enumerates two notification modes with the byte codes 0 and 1.
 */
package com.taltevo.rest.pmNotify;

/**
 * <ul>
 * 通知方式
 * <li>MESSAGE: 消息</li>
 * <li>SMS: 短信</li>
 * </ul>
 */

public enum  PmNotifyMode {
	MESSAGE((byte)0x00), SMS((byte)0x01);
	
	public byte code;
    private PmNotifyMode(byte code) {
        this.code = code;
    }
    public byte getCode() {
        return this.code;
    }
    /**
     * Linear scan over values(); fromCode((byte)1) gives SMS, while null or any other byte gives
     * null.
     */
    public static PmNotifyMode fromCode(Byte code) {
        if(code != null) {
            for(PmNotifyMode value : PmNotifyMode.values()) {
                if(value.code == code.byteValue()) {
                    return value;
                }
            }
        }
        return null;
    }
}
