/*
 * Maps byte codes 0 and 1 to the not-recommended and recommended states; fromCode scans values()
 * in declaration order.
 */
package com.taltevo.rest.business;

public enum BusinessRecommendStatus {
    NONE((byte)0),
    RECOMMEND((byte)1);
    
    public byte code;
    
    private BusinessRecommendStatus(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return this.code;
    }
    
    /**
     * A null code returns null before any unboxing; fromCode((byte)1) returns RECOMMEND, and any
     * code other than 0 or 1 returns null.
     */
    public static BusinessRecommendStatus fromCode(Byte code) {
        if(code == null) {
            return null;
        }
        
        for(BusinessRecommendStatus status : BusinessRecommendStatus.values()) {
            if(status.getCode() == code.byteValue()) {
                return status;
            }
        }
        
        return null;
    }
}
