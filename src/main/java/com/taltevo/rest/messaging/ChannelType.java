/*
 * Names the two channel kinds, user and group, each with its string code.
 */
package com.taltevo.rest.messaging;

public enum ChannelType {
    USER("user"), GROUP("group");

    public String code;

    private ChannelType(String code) {
        this.code = code;
    }

    /**
     * Ignores case, so "User" or "GROUP" resolve, while null or any other text returns null.
     */
    public static ChannelType fromCode(String key) {
        if (key == null)
            return null;
        if (key.equalsIgnoreCase("user")) {
            return ChannelType.USER;
        }

        if (key.equalsIgnoreCase("group")) {
            return ChannelType.GROUP;
        }
        
        return null;
    }

    public String getCode() {
        return code;
    }
}
