/*
 * Enumerates two repeat kinds, ONCE and REPEAT, with the byte codes 0 and 1.
 */
package com.taltevo.rest.pmNotify;

/**
 * <ul>
 * 重复类型
 * <li>ONCE: 只通知一次</li>
 * <li>REPEAT: 重复通知</li>
 * </ul>
 */

public enum  PmNotifyRepeatType {
	ONCE((byte)0x00), REPEAT((byte)0x01);
	
	public byte code;
    private PmNotifyRepeatType(byte code) {
        this.code = code;
    }
    public byte getCode() {
        return this.code;
    }
    /**
     * Looks up the constant by code; fromCode((byte)0) gives ONCE, and null or any byte other than
     * 0 or 1 gives null.
     */
    public static PmNotifyRepeatType fromCode(Byte code) {
        if(code != null) {
            for(PmNotifyRepeatType value : PmNotifyRepeatType.values()) {
                if(value.code == code.byteValue()) {
                    return value;
                }
            }
        }
        return null;
    }
}
