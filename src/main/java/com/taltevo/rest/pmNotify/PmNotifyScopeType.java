/*
 * Enumerates three scope kinds with the byte codes 0, 1 and 2, and provides a lookup from a code
 * to its constant.
 */
package com.taltevo.rest.pmNotify;

/**
 * <ul>
 * 适用范围
 * <li>ALL: 所有</li>
 * <li>NAMESPACE: 园区适用</li>
 * <li>COMMUNITY: 具体项目适用</li>
 * </ul>
 */

public enum  PmNotifyScopeType {
	ALL((byte)0x00), NAMESPACE((byte)0x01), COMMUNITY((byte)0x02);
	
	public byte code;
    private PmNotifyScopeType(byte code) {
        this.code = code;
    }
    public byte getCode() {
        return this.code;
    }
    /**
     * Returns null rather than throwing for null or an unmatched code; for example,
     * fromCode((byte)1) returns NAMESPACE and fromCode((byte)5) returns null.
     */
    public static PmNotifyScopeType fromCode(Byte code) {
        if(code != null) {
            for(PmNotifyScopeType value : PmNotifyScopeType.values()) {
                if(value.code == code.byteValue()) {
                    return value;
                }
            }
        }
        return null;
    }
}
