/*
 * Maps flag byte 1 to DEFAULT and 0 to PERSONAL. DEFAULT is declared first, so ordinal() does not
 * match the code. fromCode returns null for null or unknown bytes.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public enum AssetProjectDefaultFlag {
    DEFAULT((byte)1), PERSONAL((byte)0);
    
    public Byte code;
    
    private AssetProjectDefaultFlag(Byte code) {
        this.code = code; 
    }
    
    public static AssetProjectDefaultFlag fromCode(Byte code) {
        for(AssetProjectDefaultFlag v : values()) {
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
        return StringHelper.toJsonString(this);
    }
}
