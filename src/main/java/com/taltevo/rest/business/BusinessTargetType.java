/*
 * Maps the byte codes 0, 1 and 2 to three target kinds, and fromCode reverses that mapping.
 */
package com.taltevo.rest.business;

public enum BusinessTargetType {
    NONE((byte)0),
    ZUOLIN((byte)1),
    THIRDPART((byte)2);
    
    public byte code;
    
    private BusinessTargetType(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return this.code;
    }
    
    /**
     * fromCode((byte)2) returns THIRDPART; a code of 3 or a null code yields null.
     */
    public static BusinessTargetType fromCode(Byte code) {
        if(code == null) {
            return null;
        }
        
        for(BusinessTargetType b : BusinessTargetType.values()) {
            if(b.getCode() == code.byteValue()) {
                return b;
            }
        }
        
        return null;
    }
}
