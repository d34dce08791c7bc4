/*
 * Pairs the local and remote unlock modes with the byte codes 0 and 1.
 */
package com.taltevo.rest.launchpad;

public enum UnlockMode {
    LOCAL((byte)0),
    REMOTE((byte)1);
    
    public byte code;
    
    private UnlockMode(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return this.code;
    }
    
    /**
     * Takes a primitive byte, so null cannot arrive here. A code with no matching constant, such
     * as 5, returns null.
     */
    public static UnlockMode fromCode(byte code) {
        for(UnlockMode s : UnlockMode.values()) {
            if(s.getCode() == code) {
                return s;
            }
        }
        
        return null;
    }
}
