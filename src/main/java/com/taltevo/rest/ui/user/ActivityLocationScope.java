/*
 * Four location scopes with byte codes 0 to 3, and a lookup from a nullable Byte back to the
 * constant.
 */
package com.taltevo.rest.ui.user;

public enum ActivityLocationScope {
    ALL((byte)0), NEARBY((byte)1), SAME_CITY((byte)2), COMMUNITY((byte)3);
        
    public byte code;
    private ActivityLocationScope(byte code) {
        this.code = code;
    }
    
    public static ActivityLocationScope fromCode(Byte code) {
        // A null code returns null without scanning; otherwise the Byte unboxes for the
        // comparison, so a code such as 5 also yields null.
        if(code != null ) {
            for(ActivityLocationScope l : ActivityLocationScope.values() ) {
                if(l.getCode() == code) {
                    return l;
                }
            }
        }
        
        return null;
    }

    public byte getCode() {
        return code;
    }
}
