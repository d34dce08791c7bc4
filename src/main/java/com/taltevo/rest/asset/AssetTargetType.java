/*
 * Lists the two kinds of bill target, each with a string code and a bit position. fromCode returns
 * null for a null or unknown code.
 */
package com.taltevo.rest.asset;

/**
 * Asset(bill)的目标类型
 */
public enum AssetTargetType {
    USER("eh_user", 0), ORGANIZATION("eh_organization", 1);
    
    public String code;
    public int bitPos;
    private AssetTargetType(String code, int bitPos) {
        this.code = code;
        this.bitPos = bitPos;
    }
    
    public static AssetTargetType fromCode(String code) {
        for(AssetTargetType v : values()) {
            if(v.getCode().equals(code)) {
                return v;
            }
        }
        
        return null;
    }
    
    /**
     * Turns bitPos into a one-bit mask. USER gives 1 << 0 = 1 and ORGANIZATION gives 1 << 1 = 2,
     * so both can be combined in one int with OR.
     */
    public int getBitValue() {
        return 1 << this.bitPos;
    }
    
    public String getCode() {
        return code;
    }
}
