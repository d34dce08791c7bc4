/*
 * Enumerates visible region types by byte code, where ALL uses 99 instead of continuing the 0 to 2
 * sequence.
 */
package com.taltevo.rest.visibility;

public enum VisibleRegionType {
    COMMUNITY((byte)0),
    REGION((byte)1),
    ORGANIZATION((byte)2),
    ALL((byte)99);
    
    
    public byte code;
    private VisibleRegionType(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return this.code;
    }
    
    public static VisibleRegionType fromCode(Byte code) {
        for (VisibleRegionType scopeType : VisibleRegionType.values()) {
            // Boxing the constant's code and calling equals means a null argument does not throw,
            // so null and unknown codes both return null.
            if (Byte.valueOf(scopeType.code).equals(code)) {
                return scopeType;
            }
        }
        return null;
    }
}
