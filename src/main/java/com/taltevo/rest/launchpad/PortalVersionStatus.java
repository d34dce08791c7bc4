/*
 * Maps two portal version states, preview and release, to the byte codes 1 and 2.
 */
package com.taltevo.rest.launchpad;

public enum PortalVersionStatus {
    PREVIEW((byte)1),
    RELEASE((byte)2);
    public byte code;
    
    private PortalVersionStatus(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return this.code;
    }
    
    /**
     * Checks for null first because the loop compares against the unboxed code, which would throw
     * on null. An unmatched code such as 0 returns null.
     */
    public static PortalVersionStatus fromCode(Byte code) {
        if(code == null) {
            return null;
        }
        for(PortalVersionStatus s : PortalVersionStatus.values()) {
            if(s.getCode() == code) {
                return s;
            }
        }
        return null;
    }
}
