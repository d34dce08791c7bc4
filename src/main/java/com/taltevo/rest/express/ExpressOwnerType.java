/*
 * Maps the single text code "community" to its owner type, and looks it up again.
 */
package com.taltevo.rest.express;

public enum ExpressOwnerType {
    COMMUNITY("community"); 
    public String code;
    private ExpressOwnerType(String code) {
        this.code = code;
    }
    public String getCode() {
        return this.code;
    }
    
    public static ExpressOwnerType fromCode(String code) {
        // Matching is exact and case-sensitive. For example, "Community" returns null, as do null
        // and empty input.
        if (code != null && !code.isEmpty()) {
            for (ExpressOwnerType r : ExpressOwnerType.values()) {
                if (r.getCode().equals(code)) {
                    return r;
                }
            }
        }
        return null;
    }
    
}
