/*
 * Enumerates three notification timing kinds with the byte codes 0, 1 and 2.
 */
package com.taltevo.rest.pmNotify;

/**
 * <ul>
 * 通知类型
 * <li>BEFORE_START:    提前开始</li>
 * <li>BEFORE_DELAY:    提前延后</li>
 * <li>AFTER_DELAY:     到点延后</li>
 * </ul>
 */

public enum  PmNotifyType {
	BEFORE_START((byte)0x00), BEFORE_DELAY((byte)0x01), AFTER_DELAY((byte)0x02);
	
	public byte code;
    private PmNotifyType(byte code) {
        this.code = code;
    }
    public byte getCode() {
        return this.code;
    }
    /**
     * Compares each constant's code with the unboxed argument; fromCode((byte)0) gives
     * BEFORE_START, and null or any other code gives null.
     */
    public static PmNotifyType fromCode(Byte code) {
        if(code != null) {
            for(PmNotifyType value : PmNotifyType.values()) {
                if(value.code == code.byteValue()) {
                    return value;
                }
            }
        }
        return null;
    }
}
