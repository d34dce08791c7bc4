/*
 * Maps the byte codes 0 and 1 to the cancel-favorite and favorite actions.
 */
package com.taltevo.rest.business;

public enum FavoriteFlagType {
    CANCEL_FAVORITE((byte)0), FAVORITE((byte)1);
    
    public byte code;
    private FavoriteFlagType(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return this.code;
    }
    
    /**
     * Takes a primitive byte, so passing a null Byte throws NullPointerException on unboxing; an
     * unmatched code such as 3 returns null.
     */
    public static FavoriteFlagType fromCode(byte code) {
        FavoriteFlagType[] types = FavoriteFlagType.values();
        for (FavoriteFlagType type : types) {
            if(type.getCode() == code) {
                return type;
            }
        }
        
        return null;
    }
}
