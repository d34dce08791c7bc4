/*
 * Maps the byte codes 1 and 2 to sender and receiver address kinds.
 */
package com.taltevo.rest.express;

public enum ExpressAddressCategory {
    SEND_ADDRESS((byte) 1), 
    RECEIVE_ADDRESS((byte) 2); 
    
    public byte code;
    private ExpressAddressCategory(byte code) {
        this.code = code;
    }
    
    public Byte getCode() {
        return this.code;
    }
    
    public static ExpressAddressCategory fromCode(Byte code) {
        if(code != null) {
            for(ExpressAddressCategory r : ExpressAddressCategory.values()) {
                // getCode returns a boxed Byte, which is unboxed here so the comparison is
                // numeric. A null or unmatched code returns null.
                if(r.getCode() == code.byteValue()) {
                    return r;
                }
            }
        }
        return null;
    }
}
