/*
 * Two alignment values, each tied to a byte code, with a lookup from code back to constant.
 */
package com.taltevo.rest.launchpad;

public enum ItemServiceCategryAlign {
    
    LEFT((byte)0), CENTER((byte)1);
    
    public byte code;
    
    private ItemServiceCategryAlign(byte code) {
        this.code = code;
    }
    
    /**
     * Scans values() linearly, so a new constant is found without changing this method. Null or an
     * unmatched code, for example 2, returns null.
     */
    public static ItemServiceCategryAlign fromCode(Byte code) {
        if(code == null)
            return null;
        
        for(ItemServiceCategryAlign item: ItemServiceCategryAlign.values()) {
            if(item.code == code.byteValue())
                return item;
        }
        
        return null;
    }
    
    public byte getCode() {
        return this.code;
    }
}
