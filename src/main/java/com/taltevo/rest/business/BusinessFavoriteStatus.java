/*
 * Maps byte codes 0 and 1 to the no-favorite and favorite states; fromCode scans values() in
 * declaration order.
 */
package com.taltevo.rest.business;

public enum BusinessFavoriteStatus {
    NONE((byte)0),
    FAVORITE((byte)1);
    
    public byte code;
    
    private BusinessFavoriteStatus(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return this.code;
    }
    
    /**
     * A null code returns null before any unboxing; fromCode((byte)1) returns FAVORITE, and any
     * code other than 0 or 1 returns null.
     */
    public static BusinessFavoriteStatus fromCode(Byte code) {
        if(code == null) {
            return null;
        }
        
        for(BusinessFavoriteStatus status : BusinessFavoriteStatus.values()) {
            if(status.getCode() == code.byteValue()) {
                return status;
            }
        }
        
        return null;
    }
}
