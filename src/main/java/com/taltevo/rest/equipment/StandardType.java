/*
 * Enumerates standard kinds, each with a byte code and a display name, and finds a constant by
 * either field with a linear scan over values().
 */
package com.taltevo.rest.equipment;

import com.taltevo.util.StringHelper;

public enum StandardType {
    /**
     * 值为 0
     */
    NONE((byte)0, ""),
    /**
     * 值为 1，代表巡检
     */
    ROUTING_INSPECTION((byte)1, "巡检"), 
    /**
     * 值为 2，代表保养
     */
    MAINTAIN((byte)2, "保养");
    public byte code;
    public String name;
    
    private StandardType(byte code, String name) {
        this.code = code;
        this.name = name;
    }
    
    /**
     * Returns the first constant whose name equals the argument, or null when none does; a null
     * argument also yields null.
     */
    public static StandardType fromName(String name) {
        for(StandardType val : StandardType.values()) {
            if(val.name.equals(name)) {
                return val;
            }
        }
        return null;
    }
    
    /**
     * Matches on code, so fromStatus((byte)2) returns MAINTAIN and an unlisted code returns null.
     */
    public static StandardType fromStatus(byte status) {
        for(StandardType val : StandardType.values()) {
            if(val.getCode() == status) {
                return val;
            }
        }
        return null;
    }
    
    public byte getCode() {
        return code;
    }
    
    public String getName() {
        return name;
    }
    
    /**
     * Prints the constant as JSON through StringHelper instead of its enum name.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
