/*
 * Two activity states, each tied to a byte code, with a lookup from code back to constant.
 */
package com.taltevo.rest.launchpad;

public enum ItemServiceCategryStatus {
    
    INACTIVE((byte)0), ACTIVE((byte)1);
    
    public byte code;
    
    private ItemServiceCategryStatus(byte code) {
        this.code = code;
    }
    
    /**
     * Scans values() linearly, so a new constant needs no change here. Null or an unmatched code,
     * for example 3, returns null.
     */
    public static ItemServiceCategryStatus fromCode(Byte code) {
        if(code == null)
            return null;
        
        for(ItemServiceCategryStatus item: ItemServiceCategryStatus.values()) {
            if(item.code == code.byteValue())
                return item;
        }
        
        return null;
    }
    
    public byte getCode() {
        return this.code;
    }
}
