/*
 * Ties each module constant to a string key. fromCode is not static, so it must be called on an
 * existing constant; it scans all keys and returns null when none equals the argument.
 */
package com.taltevo.rest.asset;

public enum AssetModuleType {
    CHARGING_ITEM("chargingItems"), CHARGING_STANDARDS("chargingStandards"), GROUPS("groups");
    
    public String code;
    
    private AssetModuleType(String code) {
        this.code = code; 
    }

    public AssetModuleType fromCode(String code) {
        for(AssetModuleType v : values()) {
            if(v.getCode().equals(code)) {
                return v;
            }
        }
        
        return null;
    }

    public String getCode() {
        return code;
    }
}
