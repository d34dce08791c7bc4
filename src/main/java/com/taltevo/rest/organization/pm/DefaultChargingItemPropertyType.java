/*
 * Maps the byte codes 0, 1 and 2 to community, building and apartment targets.
 */
package com.taltevo.rest.organization.pm;

public enum DefaultChargingItemPropertyType {
    COMMUNITY((byte)0), BUILDING((byte)1), APARTMENT((byte)2);

    public byte code;
    
    private DefaultChargingItemPropertyType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }
    
    /**
     * Searches values() linearly. Null gives null, and a code with no match, such as 5, also gives
     * null instead of throwing, so the result needs a null check.
     */
    public static DefaultChargingItemPropertyType fromCode(Byte code) {
        if(code == null) {
            return null;
        }
    
        for(DefaultChargingItemPropertyType page: DefaultChargingItemPropertyType.values()) {
            if(page.getCode() == code.byteValue()) {
                return page;
            }
        }
        return null;
    }
}
