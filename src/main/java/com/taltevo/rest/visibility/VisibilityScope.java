/*
 * Enumerates visibility scopes, each tied to a byte code from 0 to 3, and looks them up from a
 * nullable boxed code.
 */
package com.taltevo.rest.visibility;

public enum VisibilityScope {  
    ALL((byte)0),
    COMMUNITY((byte)1),
    NEARBY_COMMUNITIES((byte)2),
    CITY((byte)3);
    
    public byte code;
    
    private VisibilityScope(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return this.code;
    }
    
    /**
     * Returns null for a null code or an unmatched one such as 4, and unboxes only after the null
     * check.
     */
    public static VisibilityScope fromCode(Byte code) {
        if (code != null) {
            for (VisibilityScope visibilityScope : VisibilityScope.values()) {
                if(visibilityScope.getCode() == code.byteValue()) {
                    return visibilityScope;
                }
            }
        }
        return null;
    }
}
