/*
 * Maps the stored flag bytes 0 and 1 to FALSE and TRUE. fromCode checks every constant with
 * Byte.equals, so a null or any other byte yields null.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public enum AssetGeneralFlagType {
    FALSE((byte)0), TRUE((byte)1);
    
    public Byte code;
    
    private AssetGeneralFlagType(Byte code) {
        this.code = code; 
    }

    public static AssetGeneralFlagType fromCode(Byte code) {
        for(AssetGeneralFlagType v : values()) {
            if(v.getCode().equals(code)) {
                return v;
            }
        }
        
        return null;
    }
    
    public Byte getCode() {
        return code;
    }
    
    @Override
    public String toString() {
        // Renders the constant as JSON through StringHelper in place of the default enum name.
        return StringHelper.toJsonString(this);
    }
}
