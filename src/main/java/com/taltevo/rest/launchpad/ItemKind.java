/*
 * Two item kinds, each tied to a byte code, with a lookup from code back to constant.
 */
package com.taltevo.rest.launchpad;

public enum ItemKind {
    JSON((byte)0), ENTITY((byte)1);

    public byte code;
    
    private ItemKind(byte code) {
        this.code = code;
    }
    
    /**
     * Null input or any code other than 0 or 1, such as 5, yields null.
     */
    public static ItemKind fromCode(Byte code) {
        if(code == null)
            return null;
        switch(code.byteValue()) {
        case 0:
            return JSON;
        case 1:
            return ENTITY;
        default:
            return null;
        }
    }
    
    public byte getCode() {
        return this.code;
    }
}
