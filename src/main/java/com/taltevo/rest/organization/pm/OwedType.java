/*
 * Two owed states, code 1 for not owed and code 2 for owed, with no fromCode lookup.
 */
package com.taltevo.rest.organization.pm;

public enum OwedType {
    NO_OWED((byte)1), OWED((byte)2);
    
    private OwedType(byte code) {
        this.code = code;
    }
    
    public byte code;
    public byte getCode() {
        return code;
    }
}
