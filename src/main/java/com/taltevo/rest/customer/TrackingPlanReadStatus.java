/*
 * Read status keyed by a byte code, with a reverse lookup that returns null when nothing matches.
 */
package com.taltevo.rest.customer;

// 跟进计划提醒用户后用户的使用情况 0未读 1已读
public enum TrackingPlanReadStatus {
    
    UNREAD((byte)0), READED((byte)1);
    
    public byte code;
    
    private TrackingPlanReadStatus(byte code) {
        this.code = code;
    }
    
    public byte getCode() {
        return code;
    }
    
    public static TrackingPlanReadStatus fromCode(Byte flag) {
        if (flag != null) {
            for (TrackingPlanReadStatus v : values()) {
                // getCode() is boxed to Byte before equals, so the comparison is by value: flag 1
                // matches READED, while flag 2 matches nothing and the method returns null.
                if (flag.equals(v.getCode())) {
                    return v;
                }
            }
        }
        return null;
    }
}
