/*
 * Two display states, each tied to a byte code, with a lookup from code back to constant.
 */
package com.taltevo.rest.launchpad;

public enum ItemDisplayFlag {
    HIDE((byte)0), DISPLAY((byte)1);
    
    public byte code;
    
    private ItemDisplayFlag(byte code) {
        this.code = code;
    }
    
    /**
     * Returns null for null input and for any code but 0 or 1; for example, fromCode((byte)2)
     * yields null.
     */
    public static ItemDisplayFlag fromCode(Byte code) {
        if(code == null)
            return null;
        switch(code.byteValue()) {
        case 0:
            return HIDE;
        case 1:
            return DISPLAY;
        default:
            return null;
        }
    }
    
    public byte getCode() {
        return this.code;
    }
}
