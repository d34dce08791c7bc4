/*
 * Maps device message kinds to their string codes and back.
 */
package com.taltevo.rest.messaging;

//设备相关
public enum DeviceMessageType {
    SIMPLE("simple"),
    Jump("jump");//　通知跳转
    public String code;

    private DeviceMessageType(String code) {
        this.code = code;
    }

    /**
     * Calls equals on each constant's code, so a null argument matches nothing and returns null.
     * Matching is case-sensitive: "jump" gives Jump but "Jump" gives null.
     */
    public static DeviceMessageType fromCode(String code) {
        DeviceMessageType[] arr = DeviceMessageType.values();
        for(DeviceMessageType e :arr) {
            if(e.getCode().equals(code)) {
                return e;
            }
        }
        return null;
    }

    public String getCode() {
        return this.code;
    }
}
