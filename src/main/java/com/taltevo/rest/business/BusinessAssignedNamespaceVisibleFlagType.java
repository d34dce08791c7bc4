/*
 * Maps the byte codes 0 and 1 to hidden and visible flags; fromCode turns a stored Byte back into
 * a constant.
 */
package com.taltevo.rest.business;

public enum BusinessAssignedNamespaceVisibleFlagType {
    HIDE((byte)0),
    VISIBLE((byte)1);
    
    public byte code;
    
    private BusinessAssignedNamespaceVisibleFlagType(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return this.code;
    }
    
    /**
     * Returns null both for a null code and for an unknown one; for example, fromCode((byte)2)
     * finds no match and yields null.
     */
    public static BusinessAssignedNamespaceVisibleFlagType fromCode(Byte code) {
        if(code == null) 
            return null;
        
        for(BusinessAssignedNamespaceVisibleFlagType v : BusinessAssignedNamespaceVisibleFlagType.values()) {
            if(v.getCode() == code.byteValue()) 
                return v;
        }
        
        return null;
    }
}
