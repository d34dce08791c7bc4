/*
 * Maps identifier kinds to fixed byte codes 0 through 8; fromCode turns a stored byte back into a
 * constant, and fromString accepts only the names mobile and email, ignoring case.
 */
package com.taltevo.rest.user;

public enum IdentifierType {
    MOBILE((byte)0),
    EMAIL((byte)1),
    UNION_ID((byte)2),
    WX((byte)3),
    MINI_PROGRAM((byte)4),
    SNO((byte)5),
    ID_CARD((byte)6),
    ALIPAY((byte)7),
    WX_APP((byte)8);
    
    public byte code;
    
    IdentifierType(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return this.code;
    }
    
    /**
     * Returns null both for a null code and for any byte outside 0 to 8; for example
     * fromCode((byte)9) falls to default and gives null.
     */
    public static IdentifierType fromCode(Byte code) {
        if(code == null) {
            return null;
        }
            
        // The Byte is unboxed for the switch only after the null check above, so no
        // NullPointerException can arise here.
        switch(code) {
        case 0 :
            return MOBILE;
        case 1 :
            return EMAIL;
        case 2 :
            return UNION_ID;
        case 3 :
            return WX;
        case 4 :
            return MINI_PROGRAM;
        case 5 :
            return SNO;
        case 6 :
            return ID_CARD;
        case 7:
            return ALIPAY;
        case 8:
        	return WX_APP;
        default :
            return null;
        }
    }
    
    /**
     * A null postfix throws NullPointerException on the first equalsIgnoreCase; any other text,
     * such as "wx", throws RuntimeException even though WX is a constant.
     */
    public static IdentifierType fromString(String postfix) {
        if(postfix.equalsIgnoreCase("mobile")) {
            return MOBILE;
        } else if(postfix.equalsIgnoreCase("email")) {
            return EMAIL;
        } else {
            throw new RuntimeException("Invalid IdentifierType " + postfix);
        }
    }    
}
