/*
 * Enumerates two configuration states with the one-byte codes 0 and 1, and decodes a code back to
 * its constant.
 */
package com.taltevo.rest.pmNotify;

/**
 * <ul>
 * 配置状态
 * <li>INVAILD: 无效</li>
 * <li>VAILD:   有效</li>
 * </ul>
 */

public enum  PmNotifyConfigurationStatus {
	INVAILD((byte)0x00), VAILD((byte)0x01);
	
	public byte code;
    private PmNotifyConfigurationStatus(byte code) {
        this.code = code;
    }
    public byte getCode() {
        return this.code;
    }
    /**
     * Scans values() for the constant whose code matches; 1 gives VAILD, while null or an
     * unmatched code such as 2 gives null.
     */
    public static PmNotifyConfigurationStatus fromCode(Byte code) {
        if(code != null) {
            for(PmNotifyConfigurationStatus value : PmNotifyConfigurationStatus.values()) {
                if(value.code == code.byteValue()) {
                    return value;
                }
            }
        }
        return null;
    }
}
