/*
 * Two message kinds, each keyed by a string code equal to its constant name.
 */
package com.taltevo.rest.messaging;

public enum UserMessageType {
    
    NOTICE("NOTICE"),
    MESSAGE("MESSAGE");
    
    public String code;
    
    private UserMessageType(String code) {
        this.code = code;
    }
    
    public String getCode() {
        return this.code;
    }
    
    /**
     * Linear scan using equals on each stored code, so matching is case-sensitive; an unknown or
     * null code returns null instead of throwing.
     */
    public static UserMessageType fromCode(String code) {
        for(UserMessageType type : UserMessageType.values()) {
            if(type.getCode().equals(code)) {
                return type;
            }
        }
        return null;
    }

}
