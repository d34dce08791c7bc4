/*
 * Maps invoice-state bytes 0, 1 and 2 to constants. fromCode compares with Byte.equals, so a null
 * or unknown code returns null instead of throwing.
 */
package com.taltevo.rest.asset;

public enum AssetInvoiceStatus {
    NOT_CREATED_INVOICE((byte)0), INVOICE_CREATED((byte)1), CREATING_INVOICE((byte)2);
    
    public Byte code;
    
    private AssetInvoiceStatus(Byte code) {
        this.code = code; 
    }

    public static AssetInvoiceStatus fromCode(Byte code) {
        for(AssetInvoiceStatus v : values()) {
            if(v.getCode().equals(code)) {
                return v;
            }
        }
        
        return null;
    }

    public Byte getCode() {
        return code;
    }
}
